/*
 * Finds the four corner points of a dark region in a binary image. It starts from a small square
 * around a seed point and grows that box one side at a time until every border is white. It then
 * searches inward along diagonals from each box corner for the nearest black pixel. The
 * constructor checks the starting square, and detect() works on local copies of the four init
 * fields, so detect can run more than once on the same finder. Every failure is reported as
 * NotFoundException.
 */
package app.detection;

import com.google.zxing.common.detector.MathUtils;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;

import geometry.Point2;

public final class CornerFinder {
    public final int width;

    public final BitMatrix image;
    public final int height;

    public final int leftInit;

    public final int rightInit;

    public final int upInit;

    public final int downInit;

    /**
     * The starting square extends half a module in each direction, using integer division. For
     * example, size 10 at (50, 40) gives left 45, right 55, up 35, down 45, while size 9 gives a
     * half of 4. The constructor throws if any side falls outside the image.
     */
    public CornerFinder(BitMatrix image, int estimatedModuleSize, int x, int y) throws NotFoundException {
        this.image = image;
        int height = image.getHeight();
        this.height = height;
        int width = image.getWidth();
        this.width = width;
        int halfModuleSize = estimatedModuleSize / 2;
        int left = x - halfModuleSize;
        this.leftInit = left;
        int right = x + halfModuleSize;
        this.rightInit = right;
        int up = y - halfModuleSize;
        this.upInit = up;
        int down = y + halfModuleSize;
        this.downInit = down;
        if(up < 0 || left < 0 || down >= height || right >= width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * Samples dist points spaced about one pixel apart from A toward B, rounding each to a pixel,
     * and returns the first black one. B itself is never sampled because i stops before dist. When
     * the points are under half a pixel apart, dist is 0, nothing is sampled and the method
     * returns null.
     */
    public final Point2 findBlackPointOnSegment(float aX, float aY, float bX, float bY) {
        int dist = MathUtils.round(MathUtils.distance(aX, aY, bX, bY));
        float steps = dist;
        float xStep = (bX - aX) / steps;
        float yStep = (bY - aY) / steps;
        for(int i = 0; i < dist; ++i) {
            float step = i;
            int x = MathUtils.round(step * xStep + aX);
            int y = MathUtils.round(step * yStep + aY);
            if(this.image.get(x, y)) {
                return new Point2(x, y);
            }
        }
        return null;
    }

    /**
     * Scans the inclusive range start..end, along row 'fixed' when horizontal or along column
     * 'fixed' otherwise, and stops at the first black pixel.
     */
    public final boolean hasBlackPoint(int start, int end, int fixed, boolean horizontal) {
        if(horizontal) {
            while(start <= end) {
                if(this.image.get(start, fixed)) {
                    return true;
                }
                ++start;
            }
        }
        else {
            while(start <= end) {
                if(this.image.get(fixed, start)) {
                    return true;
                }
                ++start;
            }
        }
        return false;
    }

    public Point2[] detect() throws NotFoundException {
        int left = this.leftInit;
        int right = this.rightInit;
        int up = this.upInit;
        int down = this.downInit;
        boolean blackPointFoundOnBorder = true;
        boolean rightFound = false;
        boolean bottomFound = false;
        boolean leftFound = false;
        boolean anyBlackPointFound = false;
        boolean topFound = false;
        boolean sizeExceeded;
        // Push each border outward until all four borders are white or the image edge is reached.
        while(true) {
            if(!blackPointFoundOnBorder) {
                sizeExceeded = false;
                break;
            }
            boolean rightBorderNotWhite = true;
            blackPointFoundOnBorder = false;
            // Moves the right side outward while its column has any black pixel. While no black
            // column has been seen yet (!rightFound), it also steps over white columns, so the box
            // first grows until it touches the region. After that, the loop stops at the first
            // all-white column.
            while((rightBorderNotWhite || !rightFound) && right < this.width) {
                rightBorderNotWhite = this.hasBlackPoint(up, down, right, false);
                if(rightBorderNotWhite) {
                    ++right;
                    rightFound = true;
                    blackPointFoundOnBorder = true;
                    continue;
                }
                if(!rightFound) {
                    ++right;
                }
            }
            // Each later side is tried only if the earlier sides stayed inside the image. A side
            // reaching the edge drops through to sizeExceeded = true.
            if(right < this.width) {
                boolean bottomBorderNotWhite = true;
                while((bottomBorderNotWhite || !bottomFound) && down < this.height) {
                    bottomBorderNotWhite = this.hasBlackPoint(left, right, down, true);
                    if(bottomBorderNotWhite) {
                        ++down;
                        bottomFound = true;
                        blackPointFoundOnBorder = true;
                        continue;
                    }
                    if(!bottomFound) {
                        ++down;
                    }
                }
                if(down < this.height) {
                    boolean leftBorderNotWhite = true;
                    while((leftBorderNotWhite || !leftFound) && left >= 0) {
                        leftBorderNotWhite = this.hasBlackPoint(up, down, left, false);
                        if(leftBorderNotWhite) {
                            --left;
                            leftFound = true;
                            blackPointFoundOnBorder = true;
                            continue;
                        }
                        if(!leftFound) {
                            --left;
                        }
                    }
                    if(left >= 0) {
                        boolean topBorderNotWhite = true;
                        while((topBorderNotWhite || !topFound) && up >= 0) {
                            topBorderNotWhite = this.hasBlackPoint(left, right, up, true);
                            if(topBorderNotWhite) {
                                --up;
                                blackPointFoundOnBorder = true;
                                topFound = true;
                                continue;
                            }
                            if(!topFound) {
                                --up;
                            }
                        }
                        if(up >= 0) {
                            // A pass that ends inside the image with a moved border records that
                            // the region was met, and then runs again. The first pass with no
                            // black on any border exits through the check at the top of the loop.
                            if(blackPointFoundOnBorder) {
                                anyBlackPointFound = true;
                            }
                            continue;
                        }
                    }
                }
            }
            sizeExceeded = true;
            break;
        }
        // Fails if a side ran off the image, or if no full pass ever moved a border because of
        // black pixels.
        if(sizeExceeded || !anyBlackPointFound) {
            throw NotFoundException.getNotFoundInstance();
        }
        // The box width bounds the diagonal offset i used in each of the four corner searches
        // below.
        int maxSize = right - left;
        Point2 bottomRight = null;
        Point2 bottomLeft = null;
        int i = 1;
        // Tries ever longer 45-degree segments cut across the bottom-left corner. With i = 1 the
        // segment runs from (left, down-1) to (left+1, down), which returns the black pixel
        // closest to that corner along such diagonals. The other three corners below use the same
        // pattern.
        while(bottomLeft == null && i < maxSize) {
            bottomLeft = this.findBlackPointOnSegment(left, down - i, left + i, down);
            ++i;
        }
        if(bottomLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        Point2 topLeft = null;
        i = 1;
        while(topLeft == null && i < maxSize) {
            topLeft = this.findBlackPointOnSegment(left, up + i, left + i, up);
            ++i;
        }
        if(topLeft == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        Point2 topRight = null;
        i = 1;
        while(topRight == null && i < maxSize) {
            topRight = this.findBlackPointOnSegment(right, up + i, right - i, up);
            ++i;
        }
        if(topRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        i = 1;
        while(bottomRight == null && i < maxSize) {
            bottomRight = this.findBlackPointOnSegment(right, down - i, right - i, down);
            ++i;
        }
        if(bottomRight == null) {
            throw NotFoundException.getNotFoundInstance();
        }
        // The one-pixel nudges depend on which half of the image bottomRight falls in. For
        // example, with width 200 and bottomRight.x = 80, 80 < 100 picks the first set. Both
        // branches return the points as topLeft, bottomLeft, topRight, bottomRight.
        float f = bottomRight.x;
        float f1 = (float)this.width;
        if(f < f1 / 2.0f) {
            return new Point2[]{new Point2(topLeft.x - 1.0f, topLeft.y + 1.0f), new Point2(bottomLeft.x + 1.0f, bottomLeft.y + 1.0f), new Point2(topRight.x - 1.0f, topRight.y - 1.0f), new Point2(bottomRight.x + 1.0f, bottomRight.y - 1.0f)};
        }
        return new Point2[]{new Point2(topLeft.x + 1.0f, topLeft.y + 1.0f), new Point2(bottomLeft.x + 1.0f, bottomLeft.y - 1.0f), new Point2(topRight.x - 1.0f, topRight.y + 1.0f), new Point2(bottomRight.x - 1.0f, bottomRight.y - 1.0f)};
    }
}
