/*
 * Supplies the welcome pager with a fixed list of fragments. The home page always sits at position
 * 0. The login page sits at position 1 only when WelcomeActivity.mIsApiLoginEnabled is true at
 * construction.
 */
package lt.bratero.farmiswelcome;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AdapterLoginViewPager extends FragmentStatePagerAdapter {
    private List<Fragment> loginFragments = new ArrayList<Fragment>();
    public FragmentWelcomeLogin fragmentWelcomeLogin = new FragmentWelcomeLogin();
    public FragmentWelcomeHome fragmentWelcomeHome = new FragmentWelcomeHome();
    public AdapterLoginViewPager(FragmentManager supportFragmentManager) {

        super(supportFragmentManager);

        loginFragments.add(fragmentWelcomeHome);
        // The flag is read once here, so changing it later does not add the login page to this
        // adapter or remove it.
        if (WelcomeActivity.mIsApiLoginEnabled){
            loginFragments.add(fragmentWelcomeLogin);
        }
    }

    @Override
    public int getCount() {
        return loginFragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return loginFragments.get(i);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }
}
