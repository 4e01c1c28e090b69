/*
 * Binds the splash_dialog layout to typed fields. Both inflate overloads inflate the layout and
 * hand the root to bind. bind checks that the root is a RelativeLayout holding a tipsView child,
 * then stores both.
 */
package com.example.gamecore.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.gamecore.R;

public final class SplashDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Refers to the same object as rootView, since bind passes the root for both.
     */
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final TextView tipsView;

    private SplashDialogBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout layout,
            @NonNull TextView tipsView
    ) {
        this.rootView = rootView;
        this.layout = layout;
        this.tipsView = tipsView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SplashDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SplashDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates unattached and adds the root itself afterward; with attachToParent true the
        // parent must not be null.
        View root = inflater.inflate(R.layout.splash_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SplashDialogBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the layout root is not a RelativeLayout.
        RelativeLayout layout = (RelativeLayout) rootView;

        String missingId;
        int id = R.id.tipsView;
        TextView tipsView = ViewBindings.findChildViewById(rootView, id);
        if (tipsView == null) {
            // Resolves the ID to its full resource name so the message names the missing view.
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new SplashDialogBinding((RelativeLayout) rootView, layout, tipsView);
    }
}
