/*
 * Base activity that hosts one fragment supplied by a subclass's getFragment. onCreate inflates
 * the layout and, on a first creation only, adds that fragment in one of two ways. A fragment
 * whose MODAL argument is true goes on the back stack under the MODAL tag, with a full-size
 * transparent window. Any other fragment is added plainly, and carousel fragments first get their
 * frame stretched to fill the parent. onResume sets the action bar title on every resume.
 */
package com.ralrivia.android.smartgrid.controller;

import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralrivia.android.smartgrid.controller.dashboard.carousel.CarouselDialogFragment;
import com.ralrivia.android.smartgrid.controller.dashboard.carousel.CarouselParentFragment;
import com.ralrivia.android.smartwp.R;

public abstract class SingleFragmentActivity extends WhirlpoolActivity {

    /**
     * Used as the argument key that marks a fragment modal and as its tag and back stack name.
     */
    public static final String MODAL = "MODAL";
    private LinearLayout fragmentContainer;
    private FrameLayout frameLayout;

    protected abstract Fragment getFragment();

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        setContentView(R.layout.activity_single_fragment);

        fragmentContainer = findViewById(R.id.fragment_container);
        frameLayout = findViewById(R.id.activity_single_fragment_fragment_container);
        final FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentById(R.id.activity_single_fragment_fragment_container);

        // Skipped when a restored fragment already sits in the container.
        if (fragment == null) {
            fragment = getFragment();
            if (fragment instanceof CarouselDialogFragment || fragment instanceof CarouselParentFragment) {
                changeUI();
            }
            // Modal only when the MODAL argument is present and true; putting it on the back stack
            // lets Back pop the fragment.
            if (fragment != null && fragment.getArguments() != null && fragment.getArguments().containsKey(MODAL) && fragment.getArguments().getBoolean(MODAL)) {
                changeParams();
                fragmentManager.beginTransaction()
                        .add(R.id.activity_single_fragment_fragment_container, fragment, MODAL)
                        .addToBackStack(MODAL)
                        .commit();
            }
            // This condition is the exact negation of the modal test, so a non-null fragment is
            // added once, by one branch or the other.
            if (fragment != null && (fragment.getArguments() == null || !fragment.getArguments().containsKey(MODAL) || !fragment.getArguments().getBoolean(MODAL))) {
                fragmentManager.beginTransaction()
                        .add(R.id.activity_single_fragment_fragment_container, fragment)
                        .commit();
            }
        }
    }

    private void changeUI() {
        ViewGroup.LayoutParams params = frameLayout.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        frameLayout.setLayoutParams(params);
    }

    /**
     * Protected so subclasses can change how a modal fragment looks; it makes the window fill the
     * screen and gives the window and container a transparent background.
     */
    protected void changeParams() {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.zxing_transparent);
        fragmentContainer.setBackgroundColor(getResources().getColor(R.color.zxing_transparent));
    }

    @Override
    public void onResume() {
        super.onResume();
        setActionBarTitle(true);
    }

}
