/*
 * Plays a two-phase intro animation and then closes itself, while taps on the title or the close
 * view can end it early. onBindingReady starts the first phase, whose end listener sends an
 * analytics bundle and starts the second; the second phase's end listener calls close. Both phases
 * share the animatorSet field, each replacing it, and onStop cancels the animators and drops the
 * set. The closed flag lets close act only once, so a tap followed by a phase end finishes the
 * activity a single time.
 */
package defPackage;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.base.BaseBindingActivity;

import feature.support.core.api.service.CallManager;
import feature.host.main.app.setup.StringDecoder;
import ixvilor.cst.ast.ast.cTstekk.binding.ItemBinding;
import app.core.base.client.ui.settings.AppSettings;
import app.core.stats.crash.event.AltPayloadBundle;

import platform.support.ui.services.ServiceProvider;

public final class SplashActivity2 extends BaseBindingActivity<ItemBinding> {

    /**
     * Holds the set of whichever phase is current; startSecondPhase replaces it and onStop sets it
     * to null.
     */
    public AnimatorSet animatorSet;

    public ObjectAnimator sliderInAnimator;

    public ObjectAnimator introOutAnimator;

    public ObjectAnimator sliderOutAnimator;

    public ObjectAnimator progressInAnimator;

    /**
     * Read once from AppSettings when the activity is constructed.
     */
    public final long duration = AppSettings.getDuration();

    /**
     * Delay before each phase. For example, a duration of 3000 ms gives 1000 ms, so the first
     * phase runs from 1000 to 1500 ms and the second from 2500 to 3000 ms.
     */
    public final long startDelay = duration / 3;

    public boolean closed;

    /**
     * Static bridges used by the anonymous listeners; each only forwards to an instance method, so
     * behaviour changes belong in close or startSecondPhase.
     */
    public static final void onTitleClicked(SplashActivity2 activity, View view) {
        activity.close();
    }

    public static final void onFirstPhaseEnd(SplashActivity2 activity) {
        activity.startSecondPhase();
    }

    public static final void onCloseClicked(SplashActivity2 activity, View view) {
        activity.close();
    }

    public static final void onSecondPhaseEnd(SplashActivity2 activity) {
        activity.close();
    }

    // First animation phase; the second phase starts when it ends.
    public final void startFirstPhase() {
        // Sends an analytics event with a decoded category as soon as the phase is set up, before
        // its start delay runs.
        AltPayloadBundle altPayloadBundle = new AltPayloadBundle();
        altPayloadBundle.setCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
        altPayloadBundle.build().send();
        this.animatorSet = new AnimatorSet();
        // The introView property animates from 1 to 0 while the sliderView property goes from 0 to
        // 1, and both play together in one set.
        this.introOutAnimator = ObjectAnimator.ofFloat(binding.introView, StringDecoder.decode(new byte[]{}, new byte[]{}), 1.0f, 0.0f);
        this.sliderInAnimator = ObjectAnimator.ofFloat(binding.sliderView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.0f, 1.0f);
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.playTogether(this.introOutAnimator, this.sliderInAnimator);
        }
        AnimatorSet animatorSet2 = this.animatorSet;
        if (animatorSet2 != null) {
            // The 500 ms length applies to every child animator of the set.
            animatorSet2.setDuration(500L);
        }
        AnimatorSet animatorSet3 = this.animatorSet;
        if (animatorSet3 != null) {
            animatorSet3.setStartDelay(this.startDelay);
        }
        AnimatorSet animatorSet4 = this.animatorSet;
        if (animatorSet4 != null) {
            animatorSet4.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // A second event marks the end of the first phase, sent just before the second
                    // phase is started.
                    AltPayloadBundle altPayloadBundle2 = new AltPayloadBundle();
                    altPayloadBundle2.setCategory(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    altPayloadBundle2.build().send();
                    SplashActivity2.onFirstPhaseEnd(SplashActivity2.this);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        AnimatorSet animatorSet5 = this.animatorSet;
        if (animatorSet5 != null) {
            animatorSet5.start();
        }
    }

    // Closes the screen only once.
    public final void close() {
        // closed is set only after finish, so later calls (for example a tap followed by the
        // second phase ending) skip both the dialog hide and finish.
        if (this.closed) {
            return;
        }
        // Hides a dialog through the CallManager service returned by the locator, passing 0,
        // before finishing.
        CallManager.locator.locate().hideDialog(this, 0);
        finish();
        this.closed = true;
    }

    // Second animation phase; the screen closes when it ends.
    public final void startSecondPhase() {
        // Replaces the first phase's set, while that phase's two animators stay in their fields so
        // onStop can still cancel them.
        this.animatorSet = new AnimatorSet();
        // sliderView animates back from 1 to 0 while progressView goes from 0 to 1, using the same
        // 500 ms length and startDelay as the first phase.
        this.sliderOutAnimator = ObjectAnimator.ofFloat(binding.sliderView, StringDecoder.decode(new byte[]{}, new byte[]{}), 1.0f, 0.0f);
        this.progressInAnimator = ObjectAnimator.ofFloat(binding.progressView, StringDecoder.decode(new byte[]{}, new byte[]{}), 0.0f, 1.0f);
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.playTogether(this.sliderOutAnimator, this.progressInAnimator);
        }
        AnimatorSet animatorSet2 = this.animatorSet;
        if (animatorSet2 != null) {
            animatorSet2.setDuration(500L);
        }
        AnimatorSet animatorSet3 = this.animatorSet;
        if (animatorSet3 != null) {
            animatorSet3.setStartDelay(this.startDelay);
        }
        AnimatorSet animatorSet4 = this.animatorSet;
        if (animatorSet4 != null) {
            animatorSet4.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The end of this phase closes the screen unless a tap has already done so.
                    SplashActivity2.onSecondPhaseEnd(SplashActivity2.this);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
        }
        AnimatorSet animatorSet5 = this.animatorSet;
        if (animatorSet5 != null) {
            animatorSet5.start();
        }
    }

    @Override
    public ItemBinding inflateBinding(LayoutInflater inflater) {
        return ItemBinding.inflate(inflater);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Every field is null-checked because the second phase's animators stay null until that
        // phase starts.
        ObjectAnimator objectAnimator = this.introOutAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        ObjectAnimator objectAnimator2 = this.sliderInAnimator;
        if (objectAnimator2 != null) {
            objectAnimator2.cancel();
        }
        ObjectAnimator objectAnimator3 = this.sliderOutAnimator;
        if (objectAnimator3 != null) {
            objectAnimator3.cancel();
        }
        ObjectAnimator objectAnimator4 = this.progressInAnimator;
        if (objectAnimator4 != null) {
            objectAnimator4.cancel();
        }
        // The current set is paused, cancelled and then ended; clearing the field afterwards
        // leaves no set for later reuse.
        AnimatorSet animatorSet = this.animatorSet;
        if (animatorSet != null) {
            animatorSet.pause();
        }
        AnimatorSet animatorSet2 = this.animatorSet;
        if (animatorSet2 != null) {
            animatorSet2.cancel();
        }
        AnimatorSet animatorSet3 = this.animatorSet;
        if (animatorSet3 != null) {
            animatorSet3.end();
        }
        this.animatorSet = null;
    }

    @Override
    public void onBindingReady(ItemBinding itemBinding, Bundle bundle) {
        // Service setup comes first, then the first phase starts, and only then are the click
        // handlers attached.
        ServiceProvider.prepare(this);
        ServiceProvider.attach(this);
        startFirstPhase();
        // The title and the close view both call close, which can run before either phase has
        // finished.
        itemBinding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SplashActivity2.onTitleClicked(SplashActivity2.this, view);
            }
        });
        itemBinding.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SplashActivity2.onCloseClicked(SplashActivity2.this, view);
            }
        });
    }
}
