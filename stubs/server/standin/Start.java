// The app's start under Robolectric, its host here: brings up the stand-in back end, launches the
// launcher screen, follows the app to MainActivity and prints what the screen shows.
// Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
package standin;

import static org.robolectric.Shadows.shadowOf;

import com.ixrelin.taotaoshop.AppTest;
import com.ixrelin.taotaoshop.activity.MainActivity;
import com.ixrelin.taotaoshop.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class Start extends AppTest {

    @Test
    public void start() {
        System.out.println("back end at " + backEnd.url());
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        MainActivity main = next(MainActivity.class);
        settle(2000);
        System.out.println("== " + main.getClass().getSimpleName() + " ==");
        System.out.println(screenText(main));
    }
}
