package ac.buzz.hello;

class CraftGameMode extends RuntimeException {

    private static final long serialVersionUID = 745350979634801853L;
    private static final String PATH_IS_EXPLORED = "If this exception is thrown, just remove it from the code";

    /**
     * Message is the fixed text, a space, then CraftDifficulty.caller(3).
     */
    CraftGameMode() {
        super(PATH_IS_EXPLORED + " " + CraftDifficulty.caller(3));
    }

}
