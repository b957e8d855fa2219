// Stand-in for AndroidAutoSize (me.jessyan.autosize.internal.CancelAdapt), which no registry here serves: an activity
// that implements it is left out of the screen adaptation.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
