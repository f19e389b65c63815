/*
 * Streams live video from an oven camera through a WebRTC client and lets the user capture frames
 * from it. onCreate shows a progress dialog, turns the oven light on and starts initWebRTCSDK.
 * That method reads the stored client id and secret, initializes the SDK on a background thread
 * with the primary member's email, and on success calls initWebRTCClient. initWebRTCClient reads
 * the channel name, creates a client bound to the video surface and places a call once the client
 * is initialized. Status callbacks then dismiss the dialog, and a missing credential or channel
 * name shows a provisioning dialog whose button finishes the activity. onDestroy releases the
 * click sound, may turn the light off, and hangs up and destroys the client.
 */
package com.ralrivia.android.smartgrid.controller.detail.livelookin;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.CTOOven;
import com.ralrivia.android.smartgrid.util.ScreenshotUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import org.webrtc.SurfaceViewRenderer;

import rebel.ees.whirlpool.com.wrtcclientsdk.ConnStatusListener;
import rebel.ees.whirlpool.com.wrtcclientsdk.TaskCompletionListener;
import rebel.ees.whirlpool.com.wrtcclientsdk.WRTCClientSDK;

import timber.log.Timber;

public class VideoActivity extends WhirlpoolActivity implements View.OnClickListener,
        ConnStatusListener {
    private static final String TAG = "VideoActivity";
    private MediaPlayer mediaPlayer;
    private ProgressDialog mProgressDialog = null;
    private WRTCClientSDK.WRTCClient mClient;
    private String mClientId;
    private String mClientSecretKey;
    private SurfaceView surfaceView;
    private Appliance mAppliance;
    private String mAppliandSAID;
    /**
     * Tracks the current orientation. onConfigurationChanged sets it after each rotation, and the
     * full-screen button reads it to request the opposite orientation.
     */
    private Boolean portrait = true;
    private Button mBtnFullScreen;
    private Button mBtnClickImage;
    /**
     * Holds this activity so the connection callbacks and runnables can use it, both as the
     * ConnStatusListener given to placeCall and as the Context for toasts.
     */
    private VideoActivity myObject = null;
    /**
     * Request code passed to requestPermissions when asking for write access to storage.
     */
    private int requestCodeStoragePermission = 1006;
    /**
     * Channel name last read from preferences by initWebRTCClient; stays empty until that runs.
     */
    private String mchannelName = "";
    public void onCreate(@Nullable Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);

        myObject = this;
        setContentView(R.layout.activity_video);

        mediaPlayer = MediaPlayer.create(this, R.raw.click);
        mBtnFullScreen = (Button)findViewById(R.id.btnFullScreen);
        // The full-screen button is hidden on HTC devices, and onClick checks isHTC again before
        // changing orientation.
        if (isHTC())
            mBtnFullScreen.setVisibility(View.INVISIBLE);
        mBtnClickImage = (Button)findViewById(R.id.btnClickImage);
        surfaceView = (SurfaceView) findViewById(R.id.surface_video);

        // Registers this activity as the click listener for both buttons through the AppDynamics
        // instrumentation wrapper; onClick tells them apart by view id.
        InstrumentationCallbacks.setOnClickListenerCalled(mBtnFullScreen, this);
        InstrumentationCallbacks.setOnClickListenerCalled(mBtnClickImage, this);

        // Keeps the screen on and hides the status bar while the stream is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WRTCClientSDK.getInstance().getChannelList();
        // The dialog stays up until a status callback, a failure in placeCall, or a missing
        // credential or channel name dismisses it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Initializing...");
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
        initWebRTCSDK();

        mAppliandSAID = getIntent().getStringExtra("said");
        Timber.d("VideoActivity", mAppliandSAID);
	// mAppliance is null when the store has no appliance for this SAID; onDestroy checks for null,
	// and setOvenLightStatus looks the appliance up again on its own.
	mAppliance = mMercuryStore.getApplianceBySaid(mAppliandSAID);
	
        setOvenLightStatus(true);

        // On API 23 and later, asks for write access to external storage, which storing captured
        // frames uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        requestCodeStoragePermission);
            }
        }
    }

    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        try {
            // The light is turned off only for a CTO oven that is online and for which
            // isApplianceRunningOven returns false, so leaving the stream does not switch it off
            // while the oven is running.
            if (mAppliance != null && mAppliance instanceof CTOOven && mAppliance.isOnline() &&
                    !mAppliance.isApplianceRunningOven()) {
                setOvenLightStatus(false);
            }
            // The call is hung up before the client is destroyed. Clearing mClient afterwards
            // makes placeCall and hangupCall skip it, and any exception in this block is only
            // logged.
            if (mClient != null) {
                mClient.hangupCall();
                mClient.destroy();
            }
            mClient = null;
        } catch (Exception e) {
            Timber.d("VideoActivity", e.getMessage());
        }
    }


    /**
     * Runs from the SDK's success callback. An empty channel name takes the same path as missing
     * credentials: the dialog is dismissed, the provisioning dialog is shown, and no client is
     * created.
     */
    private void initWebRTCClient() {
        SharedPreferences prefs = getSharedPreferences("WEBRTC_CHAT_ROOM", Context.MODE_PRIVATE);
        String channelName = prefs.getString("WEBRTC_CHAT_ROOM_ID", "");
        mchannelName = channelName;
        if (channelName == null || channelName.isEmpty()) {
            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();
            showLiveLookInDialog();
            return;
        }
        // The client renders into the surface_video view, so that view must be a
        // SurfaceViewRenderer for this cast to succeed.
        mClient = WRTCClientSDK.WRTCClient.createClient(channelName,
                (SurfaceViewRenderer) findViewById(R.id.surface_video));

        try {
            // Blocks the calling thread for 2000 ms before the client is queried and initialized.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.getMessage();
        }
        mClient.getState();
        // Only onSuccess is overridden, so the call is placed only after initialization succeeds;
        // other results fall to the listener's own handling.
        mClient.init(getApplicationContext(), new TaskCompletionListener<Integer, String>() {
            @Override
            public void onSuccess() {
                placeCall();
            }
        });

    }

    /**
     * The credential check also fills mClientId and mClientSecretKey, which initialize reads
     * afterwards. If there is no primary member, nothing is started and the progress dialog stays
     * shown.
     */
    private void initWebRTCSDK() {
        if (isClientAndSecretKeyPresent()) {
            final Member user = mMercuryStore.getPrimaryMember();
            if (user != null) {
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        WRTCClientSDK.getInstance().initialize(VideoActivity.this, user.getmEmail(), mClientId, mClientSecretKey, new TaskCompletionListener<Integer, String>() {
                            @Override
                            public void onSuccess() {
                                WRTCClientSDK.getInstance().getChannelList();
                                // Skips creating the client if the activity was destroyed while
                                // the SDK was initializing.
                                if (!VideoActivity.this.isDestroyed())
                                    initWebRTCClient();
                            }

                            @Override
                            public void onError(Integer integer, String s) {
                                super.onError(integer, s);
                            }
                        });
                    }
                });
                thread.start();
            }
        } else {
            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();
            showLiveLookInDialog();
        }
    }

    /**
     * Passes this activity as the ConnStatusListener, so onStatusChanged receives the call's
     * connection updates. If the call throws, the dialog is dismissed and an error toast is shown
     * on the main thread.
     */
    private void placeCall() {
        try {
            if (mClient != null && myObject != null) {
                mClient.placeCall(myObject);
            } else {
                Toast.makeText(this, "mClient null", Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (Exception e) {
            Timber.d(TAG, e.getMessage());
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    Toast.makeText(VideoActivity.this, "Unable to start video", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Does nothing when there is no client; onStatusChanged calls it on DISCONNECTED.
     */
    public void hangupCall() {
        if (mClient != null)
            mClient.hangupCall();
    }

    @Override
    public void onStatusChanged(ConnStatusListener.CONNECTION_STATUS status) {
        new StringBuilder().append("Connection status ").append(status).toString();
        if (status == ConnStatusListener.CONNECTION_STATUS.CONNECTED) {
            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();
        }
        else if (status == ConnStatusListener.CONNECTION_STATUS.FAILED) {
            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();
        }
        else if (status == ConnStatusListener.CONNECTION_STATUS.DISCONNECTED) {
            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(myObject, "Disconnected", Toast.LENGTH_LONG).show();
                }
            });
            hangupCall();
        }
        else if (status == ConnStatusListener.CONNECTION_STATUS.CLOSED) {
            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(myObject, "Connection closed", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * For the home button, hides the soft keyboard if a view has focus, then navigates up when a
     * parent activity exists. Otherwise it performs back and still falls through to super.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);

            // get currently focused view
            View currentlyFocusedView = getCurrentFocus();

            if (currentlyFocusedView != null) {
                inputManager.hideSoftInputFromWindow(
                        currentlyFocusedView.getWindowToken(),
                        0);
            }

            if (hasParentActivity()) {
                this.navigateUp();
                return true;
            } else {
                super.onBackPressed();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnFullScreen :
                if (!isHTC()) {
                    // Requests the opposite of the current orientation; portrait itself only flips
                    // in onConfigurationChanged once the rotation takes effect.
                    if (portrait)
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    else
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            break;
            case R.id.btnClickImage :
                try {
                    ScreenshotUtils screenshotUtils = new ScreenshotUtils();
                    // Captures the current frame of the video surface. The toast is shown even
                    // when no bitmap was captured; a failed store is caught below.
                    Bitmap bitmap = screenshotUtils.takePhoto(surfaceView);
                    if (bitmap != null) {
                        ScreenshotUtils.storeScreenshot(VideoActivity.this, bitmap, "");
                        // The click sound plays only after a captured bitmap was stored without an
                        // exception.
                        mediaPlayer.start();
                    }
                } catch (Exception e) {
                    Timber.d(TAG, e.getMessage());
                    Toast.makeText(VideoActivity.this, "Picture could not be taken", Toast.LENGTH_LONG).show();
                    break;
                }
                Toast.makeText(VideoActivity.this, "Picture taken....", Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Matches when the model contains "HTC" (case-sensitive) or the manufacturer equals "HTC" in
     * any case. For example, manufacturer "htc" with model "One" gives true.
     */
    private boolean isHTC() {
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        return (model.contains("HTC") || manufacturer.equalsIgnoreCase("HTC"));
    }

    /**
     * Swaps the button icon to suit the new orientation and updates portrait, so the next tap
     * requests the other orientation.
     */
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            mBtnFullScreen.setBackground(getResources().getDrawable(R.drawable.ic_smallscreen));
            portrait = false;
        }
        else
        {
            mBtnFullScreen.setBackground(getResources().getDrawable(R.drawable.ic_fullscreen));
            portrait = true;

        }

    }

    /**
     * Sends the "OvenUpperCavity_DisplaySetLightOn" command with value 1 for on and 0 for off,
     * tagged SET_OVEN_LIGHT_STATUS. Nothing is sent when the store has no appliance for the SAID.
     */
    private void setOvenLightStatus(boolean status) {
        if (mMercuryStore.getApplianceBySaid(mAppliandSAID) != null) {
            ApplianceCommandRequest commandRequest =
                    mMercuryStore.getApplianceBySaid(mAppliandSAID)
                            .setCommandRequest("OvenUpperCavity_DisplaySetLightOn", ((status) ? 1 : 0));
            mMercuryStore.sendCommand(
                    mMercuryStore.getApplianceBySaid(mAppliandSAID).getSaid(),
                    commandRequest, Appliance.ApplianceRequestTag.SET_OVEN_LIGHT_STATUS);
        }
    }

    /**
     * The dialog cannot be cancelled and does not dismiss itself, so only its submit button closes
     * it, and that button also finishes the activity.
     */
    private void showLiveLookInDialog() {
        final MaterialDialog provisioningDialog = new WHPMaterialDialogBuilder(this)
                .customView(R.layout.dialog_livelookin_provisioning, false)
                .cancelable(false)
                .autoDismiss(false)
                .show();
        InstrumentationCallbacks.setOnClickListenerCalled((Button) provisioningDialog.
                findViewById(R.id.tvLiveLookInProvisioningSubmit), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                provisioningDialog.dismiss();
                finish();
            }
        });
    }
    /**
     * Reads both values into the fields as a side effect. Returns false if either value is null or
     * empty, and true only when both are non-empty.
     */
    private boolean isClientAndSecretKeyPresent() {
        SharedPreferences prefs = getSharedPreferences("WEBRTC_PREF_NAME", Context.MODE_PRIVATE);
        mClientId = prefs.getString("WEB_RTC_API_ID", "");
        mClientSecretKey = prefs.getString("WEB_RTC_API_SECRET_ID", "");
        if (mClientId == null || mClientId.isEmpty() ||
                mClientSecretKey == null || mClientSecretKey.isEmpty())
            return false;
        return true;
    }
}
