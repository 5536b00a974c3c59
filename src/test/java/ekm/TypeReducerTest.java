/*
 * Checks TypeReducer through its interface with a nine-row set, a set left with one row, two
 * degenerate sets and five inputs that must raise IllegalArgumentException.
 */
package ekm;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class TypeReducerTest {
    private final ITypeReducer reducer=new TypeReducer();

    @Test
    void reducesToTheSwitchPointsOfBothEndpoints() {
        Double[] upper={0.2, 0.4, 0.6, 0.8, 1.0, 0.8, 0.6, 0.4, 0.2};
        Double[][] rows=new Double[upper.length][];
        for (int i = 0; i < upper.length; i++)
            rows[i]=new Double[] { i + 1.0, upper[i] / 4, upper[i] };
        assertArrayEquals(new Double[] { 3.0, 6.0 }, reducer.GetTypeReduceFS(rows));
        // Rows of zero upper membership are dropped; one row is left, and k2 lies in no cell.
        assertArrayEquals(new Double[] { 2.0, 2.0 }, reducer.GetTypeReduceFS(new Double[][] {
            { 1.0, 0.0, 0.0 }, { 2.0, 0.5, 1.0 }, { 3.0, 0.0, 0.0 } }));
    }

    @Test
    void specialCases() {
        assertArrayEquals(new Double[] { 0.0, 0.0 }, reducer.GetTypeReduceFS(new Double[][] { { 4.0, 0.5, 1.0 } }));
        // All lower bounds are zero, and both ends equal the upper-weighted mean (1·1+2·1+3·2)/4 =
        // 2.25.
        assertArrayEquals(new Double[] { 2.25, 2.25 }, reducer.GetTypeReduceFS(new Double[][] {
            { 1.0, 0.0, 1.0 }, { 2.0, 0.0, 1.0 }, { 3.0, 0.0, 2.0 } }));
    }

    @Test
    void refusesInvalidSets() {
        // Null, empty, two-value rows, all-zero memberships and a negative x.
        Double[][][] invalid={ null, {}, { { 1.0, 0.5 }, { 2.0, 0.5 } },
            { { 1.0, 0.0, 0.0 }, { 2.0, 0.0, 0.0 } }, { { -1.0, 0.5, 1.0 }, { 0.0, 0.5, 1.0 } } };
        for (Double[][] rows : invalid)
            assertThrows(IllegalArgumentException.class, () -> reducer.GetTypeReduceFS(rows));
    }
}
