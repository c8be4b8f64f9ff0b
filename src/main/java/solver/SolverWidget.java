package solver;

/** A widget of the layout solver. */
public class SolverWidget {
}
