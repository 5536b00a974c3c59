/*
 * Reduces rows of [position, column-1 weight, column-2 weight] to a pair of positions. After
 * checking the input and taking column maxima, it takes one of two paths. When the largest
 * column-1 value is zero, it returns the column-2-weighted centroid twice. Otherwise it drops rows
 * whose column 2 is zero and runs two switch-index searches. Each search starts at a fixed
 * fraction of the row count and updates its running sums alfa and beta as the switch moves. It
 * stops when the rounded ratio falls inside the current interval, or after about a hundred moves.
 */
package ekm;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

public class TypeReducer implements ITypeReducer {
    /**
     * Decimal places that Round uses for every ratio and position comparison in the searches.
     */
    private int signNumber=5;
    @Override
    public Double[] GetTypeReduceFS(Double[][] Y) {
        if (Y==null) throw new InvalidParameterException("Y");
        int dimension=Y.length;
        Double[] res=new Double[2];
        // Null or empty input throws; a single row yields [0, 0] without being read.
        if (dimension==0) throw new InvalidParameterException("Y");
        else if (dimension==1)
        {
            res[0]=0.0;
            res[1]=0.0;
            return res;
        }
        Double a,b,c;
        a=new Double(0.0);
        b=new Double(0.0);
        c=new Double(0.0);
        try
        {
            // Short rows or null cells make these reads throw, and the exception is rethrown as
            // IllegalArgumentException.
            a=Y[0][0];
            b=Y[0][1];
            c=Y[0][2];
            for (int j = 1; j < dimension; j++) {
                if (Y[j][0] > a) a = Y[j][0];
                if (Y[j][1] > b) b=Y[j][1];
                if (Y[j][2] > c) c=Y[j][2];
            }
        }
        catch(Exception ex){throw new IllegalArgumentException(ex.getMessage());}
        if (a==0||c==0) throw new IllegalArgumentException("Invalid Result Fuzzy Set.");
        if (b==0)//lower membership is zero everywhere: weighted centroid on the upper membership
        {
            Double l,f;
            l=new Double(0.0);
            f=new Double(0.0);
            for(int i=0;i<dimension;i++)
            {
                // Example rows (1,0,0.5) and (3,0,1): l = 0.5 + 3 = 3.5, f = 1.5, so both ends are
                // 2.3333.
                l=(l+(Y[i][0]*Y[i][2]));
                f=(f+(Y[i][2]));
            }
            res[0]=((l) / (f));
            res[1]=((l) / (f));
        }
        else //iterate the switch points for the left and right endpoints
        {

            Boolean isfound=true;
            Boolean isfound2=true;
            Double alfa=0.0,beta=0.0,delta=0.0,previous=0.0;
            int min=0,max=0,check=-1,check2=-1,m=0,n=0;
            List<Double[]> NonZeroElemList=new ArrayList<Double[]>();
            // YY keeps the rows with nonzero column 2 in input order, so every switch index below
            // refers to this filtered table.
            for (int i = 0; i < dimension; i++)
                if (Y[i][2]!=0)
                    NonZeroElemList.add(new Double[] { Y[i][0], Y[i][1],Y[i][2] });
            Double[][]YY= new Double[NonZeroElemList.size()][3];
            int YYdim=YY.length;
            for (int i = 0; i < YYdim; i++) {
                Double[] lst = NonZeroElemList.get(i);
                YY[i][0] = lst[0];
                YY[i][1] = lst[1];
                YY[i][2] = lst[2];
            }

            // The left search starts its switch at round(YYdim/2.4); with 10 rows that is 4, so
            // rows 0-3 are weighted by column 2 and rows 4-9 by column 1.
            for(int i=0;i<(int)Math.round(YYdim/2.4);i++)
                alfa=alfa+YY[i][0]*YY[i][2];
            for(int i=(int)Math.round(YYdim/2.4);i<YYdim;i++)
                alfa=alfa+YY[i][0]*YY[i][1];
            for(int i=0;i<(int)Math.round(YYdim/2.4);i++)
                beta=beta+YY[i][2];
            for(int i=(int)Math.round(YYdim/2.4);i<YYdim;i++)
                beta=beta+YY[i][1];
            Double k=Round((alfa/beta), signNumber);
            check=(int)Math.round(YYdim/2.4);
            int counter=0;
            while(isfound)
            {
                // Picks the first m whose rounded neighbouring positions bracket k; with no match,
                // m ends at YYdim-1.
                for ( m = 0; m < YYdim - 1; m++)
                    if ((k>= Round(YY[m][0], signNumber) && k<= Round(YY[m + 1][0], signNumber)))
                        break;
                // Past 100 moves the truncated midpoint of the old and new switch is taken, though
                // the update below still runs once more.
                if(counter>100)
                {
                    min = Math.round((check +m) / 2);
                    isfound = false;
                }
                if(check!=m)
                {
                    int direction=(int)Math.signum(m-check);
                    previous=alfa;
                    delta=0.0;
                    // Moving the switch right turns rows check..m-1 from column-1 to column-2
                    // weight, so both sums grow by delta; moving left shrinks them, avoiding a
                    // full recomputation.
                    for (int jj =Math.min(check, m); jj <=Math.max(check,m) - 1;jj++)
                    {
                        delta= delta + (YY[jj][0] * (YY[jj][2] - YY[jj][1]));
                    }
                    alfa=previous+(direction*delta);
                    previous=beta;
                    delta=0.0;
                    for (int u =Math.min(check, m) ; u <=Math.max(check,m) - 1; u++)
                        delta=delta+(YY[u][2] -YY[u][1]);
                    beta=previous+(delta*direction);
                    k=Round((alfa/beta), signNumber);
                    check=m;
                    counter++;
                }
                else
                {
                    // Converged: k lies in the interval already used as the switch.
                    min = m;
                    isfound = false;
                }
            }
            // The right endpoint is searched on its own sums, as the left one is.
            alfa=0.0;
            beta=0.0;
            // The right search starts at round(YYdim/1.7), which is 6 for 10 rows; here rows
            // before the switch take column 1 and the rest column 2, mirroring the left sums.
            check2 =(int) Math.round(YYdim / 1.7);
            for(int i=0;i<check2;i++)
                alfa=alfa+YY[i][0]*YY[i][1];
            for(int i=check2;i<YYdim;i++)
                alfa=alfa+YY[i][0]*YY[i][2];
            for(int i=0;i<check2;i++)
                beta=beta+YY[i][1];
            for(int i=check2;i<YYdim;i++)
                beta=beta+YY[i][2];
            Double k2=Round((alfa/beta), signNumber);
            isfound2=true;
            counter=0;
            while (isfound2)
            {
                // As on the left, an unmatched k2 leaves n at YYdim-1.
                for ( n= 0; n < YYdim - 1; n++)
                    if ((k2 >= Round(YY[n][0], signNumber) && k2 <= Round(YY[n + 1][0], signNumber)))
                        break;
                if(counter>100)
                {
                    max = Math.round((check2 + n) / 2);
                    isfound2 = false;
                }
                if (check2!=n)
                {
                    int direction2=(int)Math.signum(n-check2);
                    previous=alfa;
                    delta=0.0;
                    for (int jj = Math.min(check2, n); jj <= Math.max(check2, n) - 1;jj++)
                    {
                        delta= delta + (YY[jj][0] * (YY[jj][2] - YY[jj][1]));
                    }
                    // Because the weights are mirrored, moving right swaps column 2 for column 1
                    // on the passed rows, so delta is subtracted.
                    alfa=previous-(direction2*delta);
                    previous=beta;
                    delta=0.0;
                    for (int u = Math.min(check2, n); u <= Math.max(check2, n) - 1; u++)
                        delta=delta+(YY[u][2] -YY[u][1]);
                    beta=previous-(delta*direction2);
                    k2 = Round((alfa / beta), signNumber);
                    check2=n;
                    counter++;
                }
                else
                {
                    max = n;
                    isfound2 = false;
                }
            }
            if (min == YYdim) min--;
            if(max==YYdim) max--;
            // The result holds the positions at the two switch indices, not the ratios k and k2.
            res[0]=YY[min][0];
            res[1]=YY[max][0];
        }
        return res;
    }
    /**
     * Half-up rounding by scaling: 2.3456789 at 5 places becomes 234567.89, rounds to 234568, then
     * divides back to 2.34568.
     */
    private static Double Round(Double Rval, int Rpl) {
        Double p = Math.pow(10, Rpl);
        Rval = Math.round(Rval * p) / p;
        return Rval;
    }
}
