/*
 * Builds a permission request step by step. rosrtca makes an empty builder, Ta and uuoeuors add
 * names in order without duplicates, and nTn answers the listener. If everything is already
 * granted, nTn answers at once. If no usable activity exists, it answers as a refusal. Otherwise
 * it adds a headless RequestFragment, which launches the system dialog from onCreate, removes
 * itself when the result comes, and splits the result into granted and denied.
 */
package rosrtca.usraae.ast;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A runtime-permission request: {@code rosrtca(context)} starts one, {@link #Ta} names the permissions, {@link #nTn}
 * asks for them (through the androidx result API of the activity behind the context) and answers the listener;
 * {@link #Tseeens} tells whether permissions are all granted already.
 */
public final class rrra {
    private static final String REQUEST_TAG = "rrra.permission.request";

    private final Context context;
    /**
     * Keeps the order the names were added in; Ta keeps out duplicates with a linear contains
     * check.
     */
    private final List<String> permissions = new ArrayList<>();

    private rrra(Context context) {
        this.context = context;
    }

    public static rrra rosrtca(Context context) {
        return new rrra(context);
    }

    /**
     * An empty list passes, so nTn with no permissions answers ocn with an empty list and true at
     * once.
     */
    public static boolean Tseeens(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Ta(A, B) and then Ta(B, C) leaves [A, B, C].
     */
    public rrra Ta(String... permissions) {
        for (String permission : permissions) {
            if (!this.permissions.contains(permission)) {
                this.permissions.add(permission);
            }
        }
        return this;
    }

    /** Names the permissions of each group given ({@link rPP_2}). */
    public rrra uuoeuors(String[][] groups) {
        for (String[] group : groups) {
            Ta(group);
        }
        return this;
    }

    public void nTn(estttn_2 listener) {
        // The array is a snapshot, so a later Ta call does not change a request already in flight.
        String[] asked = permissions.toArray(new String[0]);
        if (Tseeens(context, asked)) {
            listener.ocn(new ArrayList<>(permissions), true);
            return;
        }
        FragmentActivity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            // Happens with, for example, an application context; every asked permission is
            // reported as refused, including any already granted, with neverAskAgain false.
            listener.ast(new ArrayList<>(permissions), false);
            return;
        }
        RequestFragment request = new RequestFragment();
        request.permissions = asked;
        request.listener = listener;
        // commitNow adds the fragment before this call returns and must run on the main thread.
        // Allowing state loss lets the request start even after the activity saved its state,
        // though the fragment is then not restored.
        activity.getSupportFragmentManager().beginTransaction().add(request, REQUEST_TAG).commitNowAllowingStateLoss();
    }

    private static FragmentActivity findActivity(Context context) {
        while (context != null) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            // Unwraps ContextWrapper layers until an activity turns up or a context that wraps
            // nothing ends the search.
            context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
        }
        return null;
    }

    /** A fragment without a view that asks for the permissions, answers the listener and removes itself. */
    public static final class RequestFragment extends Fragment {
        /**
         * Set by nTn before the fragment is added. These values are not saved, so a fragment the
         * system recreates has none.
         */
        String[] permissions = new String[0];
        estttn_2 listener;

        /**
         * The launcher is registered in a field initializer because androidx requires registration
         * before the fragment is created.
         */
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                // recreated by the system without its request: nothing to answer
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            launcher.launch(permissions);
        }

        private void onResult(Map<String, Boolean> result) {
            // This removal is committed asynchronously, so the fragment is still attached when
            // requireActivity runs below.
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String permission : permissions) {
                // A permission missing from the result map counts as denied.
                if (Boolean.TRUE.equals(result.get(permission))) {
                    granted.add(permission);
                } else {
                    denied.add(permission);
                }
            }
            if (denied.isEmpty()) {
                listener.ocn(granted, true);
                return;
            }
            // True when any denied permission gets false from
            // shouldShowRequestPermissionRationale. For example, with READ and WRITE denied and
            // READ returning false, the flag is true.
            boolean neverAskAgain = false;
            for (String permission : denied) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), permission)) {
                    neverAskAgain = true;
                }
            }
            listener.ast(denied, neverAskAgain);
        }
    }
}
