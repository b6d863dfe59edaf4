package ru.yandex.music.data.stores;

import java.io.Serializable;

public class CopyrightInfo implements Serializable {

    private static final long serialVersionUID = -765379192675960412L;

    private String mCopyrightName;
    private String mCopyrightCline;

    @Override
    public boolean equals( final Object o ) {
        if( this == o ) {
            return true;
        }
        if( o == null || getClass() != o.getClass() ) {
            return false;
        }

        final CopyrightInfo that = (CopyrightInfo) o;

        // Two null names count as equal. A null name never equals a non-null one.
        if( mCopyrightName != null ? !mCopyrightName.equals(that.mCopyrightName) :
            that.mCopyrightName != null ) {
            return false;
        }
        return mCopyrightCline != null ? mCopyrightCline.equals(that.mCopyrightCline) :
            that.mCopyrightCline == null;
    }

    @Override
    public int hashCode() {
        // A null field contributes 0. For example, with both fields null the hash is 31*0+0 = 0.
        int result = mCopyrightName != null ? mCopyrightName.hashCode() : 0;
        result = 31 * result + (mCopyrightCline != null ? mCopyrightCline.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("CopyrightInfo{");
        sb.append("name='").append(mCopyrightName).append('\'');
        sb.append(", cline='").append(mCopyrightCline).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
