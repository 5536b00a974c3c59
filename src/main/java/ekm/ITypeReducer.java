/*
 * Declares one operation that turns a table of fuzzy-set rows into an array.
 */
package ekm;

public interface ITypeReducer {
    Double[] GetTypeReduceFS(Double[][] fuzzySets);
}
