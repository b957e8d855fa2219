/*
 * Delivers load and stop callbacks to a fragment only while it is resumed, not hidden, visible to
 * the user, and its LazyFragment parent, if any, is loaded. tryLoad runs from onResume and when
 * the visibility hint turns true. dispatchStop runs from onPause and when the hint turns false.
 * The loaded flag makes repeated calls to either do nothing. Both push down to child
 * LazyFragments, so nested fragments load top-down and stop together.
 */
package app.ui.base;

import androidx.fragment.app.Fragment;

public class LazyFragment extends Fragment implements LazyLoadable {

    public boolean firstLoad = true, loaded;

    public void onStartLoad() {
        LazyLoadable.Defaults.onStartLoad(this);
    }

    public void onStopLoad() {
        LazyLoadable.Defaults.onStopLoad(this);
    }

    public void onSkipLoad() {
        LazyLoadable.Defaults.onSkipLoad(this);
    }

    public void onFirstLoad() {
        LazyLoadable.Defaults.onFirstLoad(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            tryLoad();
        } else {
            dispatchStop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchStop();
    }

    public final void tryLoad() {
        // If the parent onLoad has not been executed, the method is intercepted, which guarantees load order
        final Fragment parent = getParentFragment();
        // A child resumed before its parent is skipped here; the parent's own tryLoad reaches it
        // later through dispatchLoadToChildren.
        if (parent != null && parent instanceof LazyFragment) {
            // If the parent is not loaded, just return all
            if (!((LazyFragment) parent).isLoaded()) {
                return;
            }
        }

        if (!isResumed()) {
            return;
        }

        if (isHidden()) return;

        if (!getUserVisibleHint()) return;

        if (loaded) {
            return;
        }

        // Set before the callbacks and the child dispatch, so children see this fragment as loaded
        // and a re-entrant tryLoad returns early.
        loaded = true;
        onStartLoad();

        // firstLoad is never set back, so the first visible session calls onStartLoad then
        // onFirstLoad. A pause and resume then gives onStopLoad, onStartLoad, onSkipLoad.
        if (firstLoad) {
            firstLoad = false;
            onFirstLoad();
        } else {
            onSkipLoad();
        }

        dispatchLoadToChildren();
    }

    public final void dispatchLoadToChildren() {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof LazyFragment) {
                LazyFragment lazy = (LazyFragment) fragment;
                lazy.tryLoad();
            }
        }
    }

    public final void dispatchStop() {
        if (loaded) {
            loaded = false;
            onStopLoad();
            dispatchStopToChildren();
        }
    }

    public final void dispatchStopToChildren() {
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            if (fragment instanceof LazyFragment) {
                LazyFragment lazy = (LazyFragment) fragment;
                lazy.dispatchStop();
            }
        }
    }

    public boolean isLoaded() {
        return loaded;
    }
}
