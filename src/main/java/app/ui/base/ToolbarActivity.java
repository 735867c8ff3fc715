/*
 * Base activity for screens with a support toolbar, where subclasses supply a layout id and an
 * optional language code. attachBaseContext runs first and, when the language is non-null, wraps
 * the base context with that locale. onCreate then inflates the layout and publishes the resulting
 * base context through AppContext. Subclasses call initToolbar after super.onCreate, because it
 * looks up views in the inflated layout. The toolbar's home button is routed to back navigation.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import app.resource.ViewIds;

import java.util.Locale;

public abstract class ToolbarActivity extends AppCompatActivity {

    protected AppBarLayout appBarLayout;
    protected Toolbar toolbar;

    protected abstract int getLayoutResId();

    /**
     * Called from attachBaseContext before onCreate, so it must not rely on anything onCreate sets
     * up; returning null leaves the context unwrapped.
     */
    protected abstract String getLanguage();

    protected void initToolbar(String toolbarTitle, boolean homeUp) {
        appBarLayout = findViewById(ViewIds.appbar);
        toolbar = findViewById(ViewIds.toolbar);
        setupToolbar(appBarLayout, toolbar, toolbarTitle, homeUp);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        if (getLanguage() != null) {
            super.attachBaseContext(LocaleContextWrapper.wrap(newBase, new Locale(getLanguage())));
        } else
            super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // Stores the locale-wrapped base context, so AppContext ends up holding the context of
        // whichever ToolbarActivity was created last.
        AppContext.setContext(this.getBaseContext());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    protected void setupToolbar(AppBarLayout appBarLayout, Toolbar toolbar, String title, boolean homeupEnabled) {

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setDisplayHomeAsUpEnabled(homeupEnabled);
        }
    }
}
