package com.ixrelin.taotaoshop.partner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrelin.taotaoshop.AppTest;
import com.ixrelin.taotaoshop.utils.SharedPreferencesUtil;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Logs a freshly registered user in, so each test starts from a new partner account. */
public abstract class PartnerBase extends AppTest {
    static String uid() {
        return new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).getUser().getUid();
    }

    /** The screen the app starts once a pending answer arrives. */
    static <T extends Activity> T await(Class<T> type) {
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next(type);
    }

    /** Taps a view once the main looper has run, as ButterKnife takes one tap per looper turn. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    static boolean toasted(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    static String html(Activity activity, int webViewId) {
        WebView web = activity.findViewById(webViewId);
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    static void clickRow(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        row(list, position).performClick();
    }

    static View row(RecyclerView list, int position) {
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
