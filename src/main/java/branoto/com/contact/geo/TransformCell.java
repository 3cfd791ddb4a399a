/*
 * A GeoCell variant whose column index is never normalized and whose center comes back as a
 * TransformPoint, so longitude is not normalized at either step. toGeoCell copies the column and
 * row back into an ordinary GeoCell.
 */
package branoto.com.contact.geo;

public class TransformCell extends GeoCell {
    public TransformCell(int col, int row) {
        super(col, row);
    }

    public GeoCell toGeoCell() {
        return new GeoCell(getCol(), getRow());
    }

    @Override
    public int normalizeCol(int col) {
        return col;
    }

    @Override
    public GeoPoint calculateCenter() {
        // The center is the midpoint of the cell's two longitude edges and its two latitude edges.
        GeoPoint p = new TransformPoint(
                (indexToLongitude(getCol()) + indexToLongitude(getCol() + 1)) / 2,
                (indexToLatitude(getRow()) + indexToLatitude(getRow() + 1)) / 2);

        return p;
    }
}
