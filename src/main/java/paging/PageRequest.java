/*
 * Value object naming a page index and a page size; DEFAULT is page 0 with 100 items per page.
 */
package paging;

public final class PageRequest {
    public static final PageRequest DEFAULT = new PageRequest(0, 100);
    public final int page;
    public final int pageSize;

    public PageRequest(int page, int pageSize) {
        this.page = page;
        this.pageSize = pageSize;
    }


    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PageRequest)) {
            return false;
        }
        PageRequest pageRequest = (PageRequest) obj;
        if (this.page != pageRequest.page) {
            return false;
        }
        return this.pageSize == pageRequest.pageSize;
    }

    public int hashCode() {
        // Uses the usual 31-multiplier combination, for example page 2 and size 100 give 2 * 31 +
        // 100 = 162.
        return this.pageSize + (this.page * 31);
    }

    public String toString() {
        return "PageRequest(page=" + this.page + ", pageSize=" + this.pageSize + ')';
    }
}
