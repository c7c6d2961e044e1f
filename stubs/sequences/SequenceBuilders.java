// Stand-in for the Kotlin runtime's generateSequence(seed, next).
package sequences;

import java.util.function.Function;

public final class SequenceBuilders {
    private SequenceBuilders() {
    }

    public static GeneratedSequence generate(Object seed, Function next) {
        return new GeneratedSequence(seed, next);
    }
}
