package solver;

/** The solver widget of a barrier. */
public class BarrierWidget extends SolverWidget {
    public int barrierType;
    public boolean allowsGoneWidget;
    public int margin;
    public boolean resolved;
}
