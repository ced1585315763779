package flc.ast;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

/**
 * The tests' Application: hands itself to utilcodex, which would otherwise keep the run's first
 * Application (and its files folder) for every test.
 */
public class TestApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
    }
}
