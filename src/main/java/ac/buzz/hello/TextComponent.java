package ac.buzz.hello;

// Stands for the anonymous RealFieldUnivariateFunction of
// org.apache.commons.math3.dfp.BracketingNthOrderBrentSolverDFP (Commons Math 3.6.1), not public.
class TextComponent implements TextColor {

    private final DataContainer function;

    TextComponent(ChatType solver, DataContainer function) {
        this.function = function;
    }

    public GameJoinS2CPacket value(GameJoinS2CPacket x) {
        return this.function.value((Title) x);
    }
}
