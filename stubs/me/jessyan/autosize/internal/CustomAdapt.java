// Stand-in for AndroidAutoSize (me.jessyan:autosize), which no registry here serves: the interface a page implements
// to choose the width or height it is laid out against, with only the members the app uses.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
