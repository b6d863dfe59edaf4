/*
 * Single-method callback that is handed a PageType value.
 */
package navigation2;

import ru.syreno.domain.presentation.PageType;

public interface PageTypeListener {

  void onPageType(PageType pageType);

}
