package branoto.com.contact.geo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class GeoCellTest {

    private static int count(GeoCellCollection cells) {
        int n = 0;
        for (GeoCell c : cells) n++;
        return n;
    }

    private static GeoPolygon polygon(double... lngLat) {
        List<GeoPoint> points = new ArrayList<GeoPoint>();
        for (int i = 0; i < lngLat.length; i += 2) points.add(new GeoPoint(lngLat[i], lngLat[i + 1]));
        return new GeoPolygon(points);
    }

    @Test
    public void pointLiesInTheCellOfItsFlooredIndexes() {
        // cells are 0.004 degrees: 106.7021 -> column 26675, 10.8021 -> row 2700
        assertEquals(new GeoCell(26675, 2700), new GeoPoint(106.7021, 10.8021).inCell());
        // west and south of 0 the index rounds down, not toward 0
        assertEquals(new GeoCell(-1, -1), new GeoPoint(-0.001, -0.001).inCell());
    }

    @Test
    public void columnsWrapAtTheAntimeridian() {
        assertEquals(-45000, new GeoCell(45000, 0).getCol());
        assertEquals(44999, new GeoCell(-45001, 0).getCol());
        // a TransformCell keeps the shifted column
        assertEquals(45000, new TransformCell(45000, 0).getCol());
    }

    @Test
    public void circleCoversTheCellsItReaches() {
        GeoCircle circle = new GeoCircle(106.7021, 10.8021, 1.0);
        GeoCellCollection cells = circle.cells();
        GeoPoint center = circle.getCenter();

        assertTrue(cells.contains(center.inCell()));
        // 0.9 km east is inside, 1.5 km east and 1.8 km north-east are not
        assertTrue(cells.contains(center.calculateTravelPoint(90, 0.9).inCell()));
        assertFalse(cells.contains(center.calculateTravelPoint(90, 1.5).inCell()));
        assertFalse(cells.contains(center.calculateTravelPoint(45, 1.8).inCell()));
        for (GeoCell c : cells) {
            assertTrue(c.intersectWith(circle));
        }
    }

    @Test
    public void polygonCoversEveryCellItTouches() {
        // spans columns 26675..26677 and rows 2700..2702
        GeoPolygon square = polygon(106.701, 10.801, 106.709, 10.801, 106.709, 10.809, 106.701, 10.809);
        GeoCellCollection cells = square.cells();
        assertEquals(9, count(cells));
        assertTrue(cells.contains(new GeoCell(26677, 2702)));
        assertFalse(cells.contains(new GeoCell(26678, 2702)));
    }

    @Test
    public void polygonSmallerThanACellStillCoversIt() {
        // a triangle in one corner of cell (26675, 2700), away from the cell's centre
        GeoPolygon triangle = polygon(106.7001, 10.8001, 106.7005, 10.8001, 106.7001, 10.8005);
        GeoCellCollection cells = triangle.cells();
        assertEquals(1, count(cells));
        assertTrue(cells.contains(new GeoCell(26675, 2700)));
    }

    @Test
    public void polygonAcrossTheAntimeridianTakesTheShortWay() {
        GeoPolygon strip = polygon(179.999, 10.801, -179.999, 10.801, -179.999, 10.803, 179.999, 10.803);
        GeoCellCollection cells = strip.cells();
        assertEquals(2, count(cells));
        assertTrue(cells.contains(new GeoCell(44999, 2700)));
        assertTrue(cells.contains(new GeoCell(-45000, 2700)));
        assertTrue(strip.contains(new GeoPoint(-179.9995, 10.802)));
    }

    @Test
    public void joinedCollectionsHoldEachCellOnce() {
        GeoCircle a = new GeoCircle(106.7021, 10.8021, 1.0);
        GeoCircle b = new GeoCircle(106.7101, 10.8021, 1.0);
        GeoAreaCollection both = new GeoAreaCollection(Arrays.<GeoArea>asList(a, b));

        int union = 0;
        for (GeoCell c : b.cells()) {
            if (!a.cells().contains(c)) union++;
        }
        union += count(a.cells());

        GeoCellCollection joined = both.cells();
        assertEquals(union, count(joined));
        for (GeoCell c : a.cells()) assertTrue(joined.contains(c));
        for (GeoCell c : b.cells()) assertTrue(joined.contains(c));
    }

    @Test
    public void gridPointsSplitTheCellAndMatchAcrossAreas() {
        GeoCell cell = new GeoCell(26675, 2700);
        Set<ApproximatePoint> points = cell.gridPoints(3);
        assertEquals(9, points.size());
        for (ApproximatePoint p : points) {
            assertEquals(cell, p.getPoint().inCell());
        }
        // the same cell reached from another area gives equal points
        assertEquals(points, new GeoCell(26675, 2700).gridPoints(3));
    }
}
