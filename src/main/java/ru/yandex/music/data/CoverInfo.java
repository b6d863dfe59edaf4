/*
 * Holds the description of a cover: a type tag that starts as UNDEFINED and an ordered list of
 * CoverPath items that getItems hands out directly. Equality and hashing use only the type and the
 * items. The custom flag is left out of equals, hashCode and toString.
 */
package ru.yandex.music.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.LinkedList;
import java.util.List;

import ru.yandex.music.data.stores.CoverPath;

public class CoverInfo implements Serializable {

    /**
     * The SerializedName values are the JSON strings that Gson maps to and from each constant.
     */
    public enum CoverType {
        @SerializedName("undefined")
        UNDEFINED,
        @SerializedName("mosaic")
        MOSAIC,
        @SerializedName("pic")
        PIC
    }

    private static final long serialVersionUID = 4836348544143729173L;

    private CoverType mType = CoverType.UNDEFINED;
    private final List<CoverPath> mItems = new LinkedList<>();
    private boolean custom = false;

    /**
     * Returns the live internal list rather than a copy, so callers fill or change the cover's
     * paths in place.
     */
    public List<CoverPath> getItems() {
        return mItems;
    }

    @Override
    public boolean equals( final Object o ) {
        if( this == o ) {
            return true;
        }
        if( !(o instanceof CoverInfo) ) {
            return false;
        }

        final CoverInfo that = (CoverInfo) o;

        // List equality is element by element in order, so the same paths in a different order
        // make the covers unequal.
        if( !mItems.equals(that.mItems) ) {
            return false;
        }
        return that.mType == mType;

    }

    @Override
    public int hashCode() {
        int result = mType.hashCode();
        result = 31 * result + mItems.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "CoverInfo{" +
            "mType=" + mType +
            ", mItems=" + mItems +
            '}';
    }
}
