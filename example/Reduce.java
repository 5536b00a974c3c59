/*
 * Parses whitespace-separated numbers from standard input, one row per non-blank line, then
 * reduces all rows in one call and prints the returned array; a reduction error goes to standard
 * error with exit status 1.
 */
import ekm.ITypeReducer;
import ekm.TypeReducer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Reads rows of "x lower upper" from standard input, one row a line, and prints the reduced interval.
 */
public class Reduce {
    public static void main(String[] args) throws Exception {
        List<Double[]> rows=new ArrayList<Double[]>();
        BufferedReader in=new BufferedReader(new InputStreamReader(System.in));
        for (String line=in.readLine(); line!=null; line=in.readLine())
            if (!line.isBlank())
                rows.add(Arrays.stream(line.trim().split("\\s+")).map(Double::valueOf).toArray(Double[]::new));
        ITypeReducer reducer=new TypeReducer();
        try
        {
            System.out.println(Arrays.toString(reducer.GetTypeReduceFS(rows.toArray(new Double[0][]))));
        }
        catch(Exception ex)
        {
            System.err.println(ex);
            System.exit(1);
        }
    }
}
