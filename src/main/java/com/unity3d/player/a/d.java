/*
 * Headless Fragment that asks for runtime permissions as soon as it is created and forwards the
 * outcome to an IPermissionRequestCallbacks. onCreate reads the permission names from the fragment
 * arguments and requests them. onRequestPermissionsResult then reports to the callbacks in one of
 * two ways: directly on the current thread, or by posting to a Handler on the Looper captured in
 * the constructor. After that it removes the fragment. If the constructing thread had no Looper, c
 * is null, and the null checks below skip all reporting.
 */
package com.unity3d.player.a;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.unity3d.player.IPermissionRequestCallbacks;
import com.unity3d.player.UnityPermissions;

import app.codec.StringDecoders;

public class d extends Fragment {

    private final Looper c;
    private final IPermissionRequestCallbacks a;
    private final Activity b;

    /**
     * Static accessor that lets b reach the private callbacks field.
     */
    static IPermissionRequestCallbacks lkWpEKxNah(d fragment) {
        return fragment.a;
    }

    @Override // android.app.Fragment
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Ignores results for any request code other than the one passed to requestPermissions in
        // onCreate.
        if (requestCode != 96489) {
            return;
        }
        // With an empty permissions array, every permission stored in the arguments is reported as
        // denied, because no per-permission results came back.
        if (permissions.length == 0) {
            if (this.a != null && this.b != null && this.c != null) {
                String[] stringArray = getArguments().getStringArray(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -3));
                // Modal callbacks are invoked synchronously on the current thread, while other
                // callbacks get the denials posted through b to the constructing thread's Looper.
                if (this.a instanceof UnityPermissions.ModalWaitForPermissionResponse) {
                    int length = stringArray.length;

                    for (int index = 0; index < length; index++) {
                        this.a.onPermissionDenied(stringArray[index]);
                    }
                } else {
                    new Handler(this.c).post(new b(this, stringArray));
                }
            }
        } else {
            // Stops at the shorter of the two arrays, so a length mismatch drops the extra entries
            // instead of throwing.
            for (int index = 0; index < permissions.length && index < grantResults.length; index++) {
                if (this.a != null && this.b != null && this.c != null) {
                    // For modal callbacks this branch calls onPermissionGranted without consulting
                    // the grantResults value.
                    if (this.a instanceof UnityPermissions.ModalWaitForPermissionResponse) {
                        this.a.onPermissionGranted(permissions[index]);
                    } else {
                        String permission = permissions[index];
                        // A null permission name is replaced by a decoded fallback string before
                        // it is passed on.
                        if (permission == null) {
                            permission = StringDecoders.decodeString(new byte[]{}, (byte) -3, new byte[]{});
                        }
                        // Posts the name, its grant result and the rationale flag to the captured
                        // Looper; shouldShowRequestPermissionRationale is evaluated now, on the
                        // calling thread, not when the post runs.
                        new Handler(this.c).post(new c(this, this.a, permission, grantResults[index], this.b.shouldShowRequestPermissionRationale(permission)));
                    }
                }
            }
        }
        // The fragment removes itself after every handled request code, whether or not any
        // callback ran.
        FragmentTransaction beginTransaction = getActivity().getFragmentManager().beginTransaction();
        beginTransaction.remove(this);
        beginTransaction.commit();
    }

    public d(Activity activity, IPermissionRequestCallbacks callbacks) {
        this.a = callbacks;
        this.b = activity;
        // Captures the constructing thread's Looper so later posts return to that thread.
        this.c = Looper.myLooper();
    }

    @Override // android.app.Fragment
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The argument key must match the one read in onRequestPermissionsResult, and the request
        // code must match the check there.
        requestPermissions(getArguments().getStringArray(StringDecoders.decodeTrailing(new byte[]{}, new byte[]{}, (byte) -3)), 96489);
    }
}
