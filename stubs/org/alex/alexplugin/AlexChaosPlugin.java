// Stand-in for the "Alex" analytics plugin of the Chaos JS bridge (org.alex.alexplugin), which no registry serves.
// Pages only register it by class on JSBuilder; the stand-in bridge does not load plugins.
package org.alex.alexplugin;

public class AlexChaosPlugin {
}
