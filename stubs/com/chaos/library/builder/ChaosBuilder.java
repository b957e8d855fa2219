// Stand-in for the "Chaos" JS-bridge SDK (com.chaos.library), which no registry serves: the base of the builders that
// set up a page's engine (JSBuilder).
package com.chaos.library.builder;

public class ChaosBuilder {
}
