/*
 * Finds where a target item sits among the selection rows in two steps. indexInRows picks the row
 * from the row list, then indexInItems picks the position inside that row's adapter items. create
 * chooses one finder subclass from the selection's type and extracts the item's id for it, along
 * with a button type derived from the item's class. Each subclass pairs a row test (a row class,
 * plus a selection id for some) with an item test (an item class whose id equals the stored
 * title). Both searches walk their list once from the start and return the first match, or -1 when
 * nothing matches.
 */
package app.selectionrow;

import java.util.Iterator;
import java.util.List;

import app.model2.UnseenFilm;
import app.original.selection.ChannelProgramItem;
import app.original.selection.PromoItemBase;
import app.original.selection.Selection;
import app.original.selection.SelectionItem;
import app.original.selection.StreamingSelection;
import app.presentation.adapter.FilterableListAdapter;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.domain.model.PromoblockItem;
import ru.syreno.tv.hd.presentation.selectionwindow.ButtonType;
import tv.payment.PaymentMarker;
import tv.payment.PaymentMarkerImpl;

// Locates the row of a selection and the position of an item inside that row; -1 when not found.
public abstract class RowPositionFinder {
  /**
   * Returns the index of the target item in selection.getRowAdapter().items. Every subclass here
   * returns -1 when the adapter or its items list is null, or when no item matches.
   */
  public abstract int indexInItems(SelectableRow selection);

  /**
   * Returns the index of the first row this finder accepts, or -1 when none does; an empty list
   * gives -1.
   */
  public abstract int indexInRows(List<? extends SelectableRow> selectionRows);

  /**
   * Shared item search for finders whose items are StreamingSelection: it matches getId() against
   * title and leaves indexInRows to the subclasses.
   */
  public abstract static class ItemIdPositionFinder extends RowPositionFinder {
    @Override
    public int indexInItems(SelectableRow selection) {
      FilterableListAdapter<?, ?> adapter = selection.getRowAdapter();
      if (adapter != null) {
        List<?> items = adapter.items;
        if (items != null) {
          Iterator<?> it = items.iterator();
          int i = 0;
          while (it.hasNext()) {
            Object next = it.next();
            // Items of other classes are skipped but still counted, so the result indexes the full
            // list. For example, [other, StreamingSelection a, StreamingSelection b] with title b
            // gives 2.
            if ((next instanceof StreamingSelection) && kotlin.jvm.internal.Intrinsics.areEqual(((StreamingSelection) next).getId(), this.title)) {
              return i;
            }
            i++;
          }
        }
      }
      return -1;
    }

    public ItemIdPositionFinder(String itemId, ButtonType buttonType) {
      super(itemId, buttonType);
    }
  }

  /**
   * Both values are stored as given; every subclass constructor passes its item id in as title.
   */
  public RowPositionFinder(String title, ButtonType buttonType) {
    this.title = title;
    this.buttonType = buttonType;
  }


  /**
   * Set in create from the item's class, and null when the item is none of the three checked
   * classes. UpsalePositionFinder reads it to choose its item search.
   */
  public final ButtonType buttonType;

  /**
   * Holds the target item id. The item searches compare against it null-safely, so a null title
   * matches the first candidate item whose id is also null.
   */
  public final String title;
  public static final RowPositionFinder create(Selection<?> selection, Object item) {
    ButtonType buttonType;
    // PaymentMarkerImpl is tested before PaymentMarker, so an item that is both gets MORE_ITEMS
    // rather than EDIT_SELECTION.
    if (item instanceof PaymentMarkerImpl) {
      buttonType = ButtonType.MORE_ITEMS;
    } else {
      if (item instanceof PaymentMarker) {
        buttonType = ButtonType.EDIT_SELECTION;
      } else if (item instanceof SubscriptionOption) {
        buttonType = ButtonType.OFFER;
      } else {
        buttonType = null;
      }
    }
    // The selection type decides the finder. MULTISELECTION, PROMO, CHANNEL_PROGRAMS and the
    // default case also carry the selection id, because their row search matches ids. UPSALE,
    // FAVORITES and CONTINUE_WATCHING find their row by class alone.
    switch (selection.getType()) {
      case MULTISELECTION: {
        String selectionId = selection.getSelectionId();
        // When the item is not of the class a case expects, the item id becomes null rather than
        // the call failing.
        return new MultiselectionPositionFinder(selectionId, item instanceof PromoItemBase ? ((PromoItemBase) item).getId() : null, buttonType);
      }
      case UPSALE: {
        return new UpsalePositionFinder(item instanceof PromoItemBase ? ((PromoItemBase) item).getId() : null, buttonType);
      }
      case PROMO: {
        String selectionId = selection.getSelectionId();
        // PROMO takes the film id of a PromoblockItem, matching what PromoPositionFinder compares
        // in its items.
        return new PromoPositionFinder(selectionId, item instanceof PromoblockItem ? ((PromoblockItem) item).getFilmId() : null, buttonType);
      }
      case FAVORITES: {
        return new FavoritesPositionFinder(item instanceof PromoItemBase ? ((PromoItemBase) item).getId() : null, buttonType);
      }
      case CONTINUE_WATCHING: {
        // The content-or-series id is taken here because ContinueWatchingPositionFinder compares
        // the same getter on its items.
        return new ContinueWatchingPositionFinder(item instanceof UnseenFilm ? ((UnseenFilm) item).getContentOrSeriesId() : null, buttonType);
      }
      case CHANNEL_PROGRAMS: {
        String selectionId = selection.getSelectionId();
        return new ChannelProgramsPositionFinder(selectionId, item instanceof ChannelProgramItem ? ((ChannelProgramItem) item).getId() : null, buttonType);
      }
      // Any other type matches a SelectionRow by selection id, and a StreamingSelection item by
      // id.
      default: {
        String selectionId = selection.getSelectionId();
        return new DefaultPositionFinder(selectionId, item instanceof PromoItemBase ? ((PromoItemBase) item).getId() : null, buttonType);
      }
    }
  }

  /**
   * Accepts the first HdFavoriteSelectionRow whatever its selection id, and finds items through
   * ItemIdPositionFinder.
   */
  public static final class FavoritesPositionFinder extends RowPositionFinder.ItemIdPositionFinder {
    @Override
    public int indexInRows(List<? extends SelectableRow> rows) {
      Iterator<? extends SelectableRow> it = rows.iterator();
      int i = 0;
      while (true) {
        if (it.hasNext()) {
          // Example: rows [other row, favorite row, favorite row] give 1, since the counter stops
          // at the first hit.
          if (it.next() instanceof HdFavoriteSelectionRow) {
            break;
          }
          i++;
        } else {
          // Reaching the end replaces the counter with -1, so an empty list also yields -1.
          i = -1;
          break;
        }
      }
      return i;
    }

    public FavoritesPositionFinder(String itemId, ButtonType buttonType) {
      super(itemId, buttonType);
    }
  }


  /**
   * Extends RowPositionFinder directly because its items are UnseenFilm, matched by
   * getContentOrSeriesId. Its row is the first HdContinueWatchingSelectionRow.
   */
  public static final class ContinueWatchingPositionFinder extends RowPositionFinder {
    @Override
    public int indexInItems(SelectableRow selection) {
      FilterableListAdapter<?, ?> adapter = selection.getRowAdapter();
      if (adapter != null) {
        List<?> items = adapter.items;
        if (items != null) {
          Iterator<?> it = items.iterator();
          int i = 0;
          while (it.hasNext()) {
            Object next = it.next();
            if ((next instanceof UnseenFilm) && kotlin.jvm.internal.Intrinsics.areEqual(((UnseenFilm) next).getContentOrSeriesId(), this.title)) {
              return i;
            }
            i++;
          }
          return -1;
        }
      }
      return -1;
    }

    @Override
    public int indexInRows(List<? extends SelectableRow> rows) {
      Iterator<? extends SelectableRow> it = rows.iterator();

      int i = 0;
      while (true) {
        if (it.hasNext()) {
          if (it.next() instanceof HdContinueWatchingSelectionRow) {
            break;
          }
          i++;
        } else {
          i = -1;
          break;
        }
      }
      return i;
    }

    public ContinueWatchingPositionFinder(String itemId, ButtonType buttonType) {
      super(itemId, buttonType);
    }
  }

  /**
   * The row search needs both the HdMultiSelectionRow class and an equal selectionId, so several
   * multiselection rows can be told apart.
   */
  public static final class MultiselectionPositionFinder extends RowPositionFinder {
    @Override
    public int indexInItems(SelectableRow selection) {
      FilterableListAdapter<?, ?> adapter = selection.getRowAdapter();
      if (adapter != null) {
        List<?> items = adapter.items;
        if (items != null) {
          Iterator<?> it = items.iterator();

          int i = 0;
          while (it.hasNext()) {
            Object next = it.next();
            // Items are matched as SelectionItem, while create() reads the id through
            // PromoItemBase.
            if ((next instanceof SelectionItem) && kotlin.jvm.internal.Intrinsics.areEqual(((SelectionItem) next).getId(), this.title)) {
              return i;
            }
            i++;
          }
        }
      }
      return -1;
    }

    @Override
    public int indexInRows(List<? extends SelectableRow> rows) {
      Iterator<? extends SelectableRow> it = rows.iterator();

      int i = 0;
      while (true) {
        if (it.hasNext()) {
          SelectableRow next = it.next();
          if ((next instanceof HdMultiSelectionRow) && kotlin.jvm.internal.Intrinsics.areEqual(((HdMultiSelectionRow) next).selectionId, this.selectionId)) {
            break;
          }
          i++;
        } else {
          i = -1;
          break;
        }
      }
      return i;
    }

    /**
     * Selection id of the target row, compared null-safely: a null id matches a row whose
     * selectionId is null.
     */
    public final String selectionId;

    public MultiselectionPositionFinder(String selectionId, String itemId, ButtonType buttonType) {
      super(itemId, buttonType);
      this.selectionId = selectionId;
    }
  }

  /**
   * Its row is the first HdUpsaleSelectionRow, and its item search depends on buttonType.
   */
  public static final class UpsalePositionFinder extends RowPositionFinder.ItemIdPositionFinder {
    // An offer button points at the first subscription option in the row.
    @Override
    public int indexInItems(SelectableRow selection) {
      int i;
      // In the OFFER case the stored item id plays no part in the search.
      if (this.buttonType == ButtonType.OFFER) {
        FilterableListAdapter<?, ?> adapter = selection.getRowAdapter();
        if (adapter != null) {
          List<?> items = adapter.items;
          if (items != null) {
            Iterator<?> it = items.iterator();

            i = 0;
            while (it.hasNext()) {
              if (it.next() instanceof SubscriptionOption) {
                return i;
              }
              i++;
            }
          }
        }
        i = -1;
      } else {
        // Any other button type, null included, falls back to matching a StreamingSelection by id.
        i = super.indexInItems(selection);
      }
      return i;
    }

    @Override
    public int indexInRows(List<? extends SelectableRow> rows) {
      Iterator<? extends SelectableRow> it = rows.iterator();

      int i = 0;
      while (true) {
        if (it.hasNext()) {
          if (it.next() instanceof HdUpsaleSelectionRow) {
            break;
          }
          i++;
        } else {
          i = -1;
          break;
        }
      }
      return i;
    }

    public UpsalePositionFinder(String itemId, ButtonType buttonType) {
      super(itemId, buttonType);
    }
  }

  /**
   * Its items are PromoblockItem, matched by getFilmId, the same id that create extracts. Its row
   * must be a PromoblockSelectionRow with an equal selectionId.
   */
  public static final class PromoPositionFinder extends RowPositionFinder {


    public PromoPositionFinder(String selectionId, String itemId, ButtonType buttonType) {
      super(itemId, buttonType);
      this.selectionId = selectionId;
    }

    @Override
    public int indexInItems(SelectableRow selection) {
      FilterableListAdapter<?, ?> rowAdapter = selection.getRowAdapter();
      if (rowAdapter != null) {
        List<?> items = rowAdapter.items;
        if (items != null) {
          Iterator<?> it = items.iterator();
          int i = 0;
          while (it.hasNext()) {
            Object next = it.next();
            if ((next instanceof PromoblockItem) && kotlin.jvm.internal.Intrinsics.areEqual(((PromoblockItem) next).getFilmId(), this.title)) {
              return i;
            }
            i++;
          }
        }
      }
      return -1;
    }

    @Override
    public int indexInRows(List<? extends SelectableRow> selectionRows) {
      Iterator<? extends SelectableRow> it = selectionRows.iterator();
      int i = 0;
      while (true) {
        if (it.hasNext()) {
          SelectableRow next = it.next();
          if ((next instanceof PromoblockSelectionRow) && kotlin.jvm.internal.Intrinsics.areEqual(((PromoblockSelectionRow) next).selectionId, this.selectionId)) {
            break;
          }
          i++;
        } else {
          i = -1;
          break;
        }
      }
      return i;
    }

    public final String selectionId;
  }

  /**
   * Its items are ChannelProgramItem, matched by getId. Its row must be a
   * ChannelProgramsSelectionRow with an equal selectionId.
   */
  public static final class ChannelProgramsPositionFinder extends RowPositionFinder {
    public ChannelProgramsPositionFinder(String selectionId, String itemId, ButtonType buttonType) {
      super(itemId, buttonType);
      this.selectionId = selectionId;
    }

    @Override
    public int indexInItems(SelectableRow selection) {
      FilterableListAdapter<?, ?> adapter = selection.getRowAdapter();
      if (adapter != null) {
        List<?> items = adapter.items;
        if (items != null) {
          Iterator<?> it = items.iterator();
          int i = 0;
          while (it.hasNext()) {
            Object next = it.next();
            if ((next instanceof ChannelProgramItem) && kotlin.jvm.internal.Intrinsics.areEqual(((ChannelProgramItem) next).getId(), this.title)) {
              return i;
            }
            i++;
          }
        }
      }
      return -1;
    }

    @Override
    public int indexInRows(List<? extends SelectableRow> selectionRows) {
      Iterator<? extends SelectableRow> it = selectionRows.iterator();
      int i = 0;
      while (true) {
        if (it.hasNext()) {
          SelectableRow next = it.next();
          if ((next instanceof ChannelProgramsSelectionRow) && kotlin.jvm.internal.Intrinsics.areEqual(((ChannelProgramsSelectionRow) next).selectionId, this.selectionId)) {
            break;
          }
          i++;
        } else {
          i = -1;
          break;
        }
      }
      return i;
    }

    public final String selectionId;
  }

  /**
   * Accepts any SelectionRow with an equal selectionId(), including HdTopSelectionRow,
   * HdUpsaleSelectionRow and PromoblockSelectionRow, so the first such row in the list wins.
   */
  public static final class DefaultPositionFinder extends RowPositionFinder.ItemIdPositionFinder {
    @Override
    public int indexInRows(List<? extends SelectableRow> selectionRows) {
      Iterator<? extends SelectableRow> it = selectionRows.iterator();
      int i = 0;
      while (true) {
        // The end-of-list check comes first here, but the result is the same as in the other
        // loops: the index of the first match, or -1.
        if (!it.hasNext()) {
          i = -1;
          break;
        }
        SelectableRow next = it.next();
        if ((next instanceof SelectionRow) && kotlin.jvm.internal.Intrinsics.areEqual(((SelectionRow) next).selectionId(), this.selectionId)) {
          break;
        }
        i++;
      }
      return i;
    }

    /**
     * Selection id passed in by create; a null id matches the first SelectionRow whose
     * selectionId() returns null.
     */
    public final String selectionId;

    public DefaultPositionFinder(String selectionId, String itemId, ButtonType buttonType) {
      super(itemId, buttonType);
      this.selectionId = selectionId;
    }
  }

}
