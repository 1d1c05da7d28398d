package com.fenvafen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenvafen.backend.Backend;
import com.fenvafen.util.SpUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Starts the backend replacement on the proxy port and runs the main looper while HTTP answers arrive. */
public final class TestSupport {

    private TestSupport() {
    }

    public static Backend startBackend() throws Exception {
        return Backend.start(Integer.getInteger("http.proxyPort"));
    }

    public static void grantAllPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_PHONE_STATE);
    }

    /** Advances the main looper in 100 ms steps (real time passes too) until the condition holds. */
    public static boolean pumpUntil(BooleanSupplier condition, long maxFakeMs) {
        for (long t = 0; t < maxFakeMs; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /**
     * Feeds a GPS fix (WGS-84) every simulated second while the main looper runs, until the condition holds.
     * The location SDK answers in GCJ-02, about 400 m off in Chengdu.
     */
    public static boolean feedGpsUntil(double latitude, double longitude, BooleanSupplier condition) {
        ShadowLocationManager locationManager = shadowOf((LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));
        locationManager.setLocationEnabled(true);
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        for (int second = 0; second < 60; second++) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            fix.setAccuracy(5f);
            fix.setAltitude(10);
            fix.setSpeed(1f);
            Bundle extras = new Bundle();
            extras.putInt("satellites", 8);
            fix.setExtras(extras);
            fix.setTime(System.currentTimeMillis());
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            locationManager.simulateLocation(fix);
            if (pumpUntil(condition, 1000)) {
                return true;
            }
        }
        return false;
    }

    /** Taps a view and lets the main looper run (ButterKnife ignores a second tap until it has). */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The activity that `from` started next, created and resumed; fails if it is of another class. */
    public static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Waits for the next activity that `from` starts. */
    public static <T extends Activity> T awaitNext(Activity from, Class<T> cls) {
        assertTrue(pumpUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 10000));
        return next(from, cls);
    }

    public static boolean awaitToast(String text) {
        return pumpUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()), 10000);
    }

    /** Signs a registered user in as login does, without the screens. */
    public static void signIn(String userId, String phone) {
        Context context = RuntimeEnvironment.getApplication();
        SpUtils.setManId(context, userId);
        SpUtils.setPhoneNum(context, phone);
        SpUtils.setFlag(context, "0");
    }

    /** The text of the QR code that an ImageView shows, read by zxing (the painted logo counts only in native graphics). */
    public static String decodeQr(ImageView view) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(width, height, pixels)))).getText();
    }

    /** The laid-out row at `position` of a RecyclerView under `root`. */
    public static View row(View root, int recyclerId, int position) {
        RecyclerView list = (RecyclerView) root.findViewById(recyclerId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a support AlertDialog to show and presses its positive button. */
    public static void confirmDialog() {
        AlertDialog[] alert = new AlertDialog[1];
        assertTrue("no alert dialog showing", pumpUntil(() -> {
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof AlertDialog && dialog.isShowing()) {
                    alert[0] = (AlertDialog) dialog;
                }
            }
            return alert[0] != null;
        }, 5000));
        tap(alert[0].getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /**
     * Runs the activity that `from` started for a result (a stand-in that answers at once) and hands its
     * result back to `from`.
     */
    public static void returnResult(Activity from, Class<? extends Activity> cls) {
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        Activity started = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(from).receiveResult(intent, shadowOf(started).getResultCode(), shadowOf(started).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The backend's JSON of `value` read back as the app's bean `type`, as the app would receive it. */
    public static <T> T fromJson(Backend backend, Object value, Class<T> type) {
        return com.fenvafen.httpservice.HttpService.gson.fromJson(backend.toJson(value), type);
    }

    public static Map<String, String> params(String... keyValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return map;
    }

    /** Registers a user through the backend's own endpoints and returns its id. */
    public static String register(Backend backend, String phone, String password) {
        backend.call("/createUser", params("mobilePhone", phone));
        Map<?, ?> answer = (Map<?, ?>) backend.call("/registerUser", params("mobilePhone", phone,
                "phoneVerificationCode", backend.smsCodes.get(phone), "password", password, "gender", "0"));
        return (String) ((Map<?, ?>) answer.get("user")).get("id");
    }
}
