/*
 * Makes three checks on what the application's creation leaves behind, relying on Robolectric
 * creating the manifest's application for each test. The first compares entries of the service
 * registry's map, keyed by interface class, with the expected singletons or implementation types.
 * The second asks the resource table for the type of several numeric constants in the code, so a
 * constant that comes to name another kind of resource fails. The third checks that the hot-fix
 * entry is installed and loaded, and that the patch installer and the patch manager hold the same
 * App instance.
 */
package com.jalvirio.scanaccts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.base.main.feature.bridge.PrivacyGate;
import app.hotfix.core.TinkerEntry;
import app.core.base.main.feature.bridge.ScanSdkBridge;
import app.core.common.base.module.mine.entry.PaidMineEntry;
import app.modules.base.device.DeviceInfoService;
import app.modules.base.device.IdProvider;
import app.ui.base.Dialog2;
import core.business.api.splash.delegate.Callbacks;
import feature.support.core.api.service.ChatLauncher;
import app.client.main.core.common.SessionService;
import feature.host.main.app.setup.config.SupportStringsImpl;
import feature.host.main.app.setup.config.ThemeResources;
import feature.host.main.app.setup.config.TitleStrings;
import feature.support.core.api.service.CallManager;
import feature.support.core.api.service.SupportScreen;
import feature.support.core.api.service.SupportStrings;
import hotpatch.lib.runtime.core.install.PatchInstaller;
import patch.PatchManager;
import service.locator.core.registry.ServiceRegistry;
import trade.intelligence.scanning.matrix.app.App;
import trade.intelligence.scanning.matrix.app.internal.ClassicPrivacyAgreementDialog;
import trade.intelligence.scanning.matrix.payment.internal.DefaultPaymentService;
import trade.raptor.matrix.splash.business.DefaultSplashActivityBusinessDelegate;

/** The manifest's application starts the hot-fix shell, which runs every module's delegate and registrations. */
@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Test
    public void startRegistersTheServicesOfEveryModule() {
        // Confirms the manifest's application class was the one used, before reading what it
        // registered.
        assertTrue(RuntimeEnvironment.getApplication() instanceof TinkerApplicationImpl);
        Map<Class<?>, Object> services = ServiceRegistry.getServiceMap();
        // assertSame needs the very object that was registered; instanceof is used below where
        // only the type is fixed.
        assertSame(DefaultSplashActivityBusinessDelegate.Factory, services.get(Callbacks.Factory.class));
        assertSame(ClassicPrivacyAgreementDialog.Companion, services.get(Dialog2.Factory.class));
        // Each pair is checked as it is registered, even where the value's name does not match the
        // key's.
        assertSame(PrivacyGate.INSTANCE, services.get(ChatLauncher.class));
        assertSame(ScanSdkBridge.INSTANCE, services.get(SessionService.class));
        assertTrue(services.get(CallManager.class) instanceof DefaultPaymentService);
        assertTrue(services.get(SupportScreen.class) instanceof PaidMineEntry);
        assertSame(TitleStrings.INSTANCE, services.get(IdProvider.class));
        assertSame(ThemeResources.INSTANCE, services.get(DeviceInfoService.class));
        assertSame(SupportStringsImpl.INSTANCE, services.get(SupportStrings.class));
    }

    @Test
    public void numericIdsInTheCodeNameResourcesOfTheirType() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // getResourceTypeName throws Resources.NotFoundException for an id missing from the table,
        // so each line also checks that the id exists.
        assertEquals("layout", resources.getResourceTypeName(app.client.main.core.common.LayoutIds.layoutId01));
        assertEquals("id", resources.getResourceTypeName(app.core.common.base.module.mine.ViewIds.cardId));
        // The holder's name does not decide the type: this DimenIds value must name a drawable,
        // and the ResourceIds value below must name a string.
        assertEquals("drawable", resources.getResourceTypeName(feature.host.main.app.ui.DimenIds.DIMEN_7F0701AB));
        assertEquals("string", resources.getResourceTypeName(feature.host.main.app.ui.ResourceIds.ID_7F0F0055));
        assertEquals("style", resources.getResourceTypeName(app.client.main.core.common.MessageIds.messageId));
    }

    @Test
    public void startInstallsTheHotFixSdkWithTheAppAndStartsItsPatchChecks() {
        // Called only so the application, and with it the start chain, exists before the static
        // checks.
        RuntimeEnvironment.getApplication();
        assertTrue(TinkerEntry.isInstalled());
        assertTrue(TinkerEntry.isPatchLoaded());
        assertTrue(PatchInstaller.getInstalled() instanceof App);
        // Both holders must hold the same instance, so the patch manager works on the
        // application-like that the installer set up.
        assertSame(PatchInstaller.getInstalled(), PatchManager.Holder.INSTANCE.applicationLike);
    }
}
