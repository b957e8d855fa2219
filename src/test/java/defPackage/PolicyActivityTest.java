/*
 * Checks that the policy page, opened through PolicyActivity.start, shows a non-empty footer and
 * that its description carries exactly two clickable spans. Firing the first span starts
 * WebViewActivity with the user agreement address in EXTRA_URL, and firing the second starts it
 * with the privacy policy address; the spans are invoked directly instead of through touch events.
 */
package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.policy.ui.res.databinding.PolicyBinding;
import shared.feature.web.agreement.AgreementPages;

/** The policy page: its two links open the terms and the privacy page in the web view page. */
@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {

    @Test
    public void theTermsAndPrivacyLinksOpenTheirPages() {
        Application app = RuntimeEnvironment.getApplication();
        PolicyActivity.start(app);
        // start was handed the application, so the intent it launched is read from the
        // application's shadow rather than from an activity's.
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), start.getComponent().getClassName());
        // The page is built from the exact intent start produced, so any extras start put on it
        // reach the activity as in real use.
        PolicyActivity page = Robolectric.buildActivity(PolicyActivity.class, start).setup().get();
        PolicyBinding binding = (PolicyBinding) page.binding;
        assertTrue(binding.footer.getText().length() > 0);

        Spanned links = (Spanned) binding.description.getText();
        ClickableSpan[] spans = links.getSpans(0, links.length(), ClickableSpan.class);
        // Exactly two spans are required; index 0 is treated as the terms link and index 1 as the
        // privacy link.
        assertEquals(2, spans.length);
        spans[0].onClick(binding.description);
        Intent terms = shadowOf(page).getNextStartedActivity();
        assertNotNull(terms);
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals(AgreementPages.userAgreementUrl(), terms.getStringExtra(WebViewActivity.EXTRA_URL));

        spans[1].onClick(binding.description);
        Intent privacy = shadowOf(page).getNextStartedActivity();
        assertEquals(AgreementPages.privacyPolicyUrl(), privacy.getStringExtra(WebViewActivity.EXTRA_URL));
    }
}
