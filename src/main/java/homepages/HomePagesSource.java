/*
 * Contract for looking up home page info by PageType and for receiving the list of page fragments.
 */
package homepages;

import androidx.fragment.app.Fragment;

import java.util.List;

import ru.syreno.domain.presentation.PageType;
import ru.syreno.tv.hd.presentation.home.HomePageInfo;

public interface HomePagesSource {
    HomePageInfo getPageInfo(PageType pageType);

    void setPageFragments(List<? extends Fragment> list);
}
