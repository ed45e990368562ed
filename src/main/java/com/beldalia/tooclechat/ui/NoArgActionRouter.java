/*
 * Produces a value with no input by calling one of thirty zero-argument functions across the
 * screen files, picking it by the id fixed in the constructor. The instance keeps no other state,
 * so repeated calls on it always reach the same function.
 */
package com.beldalia.tooclechat.ui;

public final class NoArgActionRouter
implements x6.a_2 {
    /**
     * Values 0 to 28 each map to one function; every other value, including 29 and any negative
     * number, maps to the last branch.
     */
    public final int $id;

    public NoArgActionRouter(int id) {
        this.$id = id;
    }

    @Override
    public final Object invoke() {
        // Several screen files expose functions with the same names, such as $WRAPPED_HASH_SEED,
        // so the id rather than the name decides which file's function runs. Renumbering a case
        // changes what existing callers get.
        return switch (this.$id) {
            case 0 -> AiShopLangConfigScreenKt.$ATTACHMENT_BASE_SEED();
            case 1 -> AiShopLangConfigScreenKt.$WRAPPED_HASH_SEED();
            case 2 -> CameraScreenKt.$WRAPPED_HASH_SEED();
            case 3 -> CameraScreenKt.$ATTACHMENT_BASE_SEED();
            case 4 -> CameraScreenKt.$BOOLEAN_STATE_SEED();
            case 5 -> ChangePasswordKt.$WRAPPED_HASH_SEED();
            case 6 -> ChangePasswordKt.$ATTACHMENT_BASE_SEED();
            case 7 -> ChangePasswordKt.$BOOLEAN_STATE_SEED();
            case 8 -> ChatDetailScreenKt.$BOOLEAN_STATE_SEED();
            case 9 -> ChatKt.$PIPELINE_HASH_SEED();
            case 10 -> ChatKt.$INITIAL_STATE_SEED();
            case 11 -> ChatKt.$EXPRESSION_HASH_SEED();
            case 12 -> ChatKt.$WRAPPED_HASH_SEED();
            case 13 -> ChatKt.$OPERATOR_KEY_SEED();
            case 14 -> ChatKt.$DEFAULT_STATE_SEED();
            case 15 -> ContactViewKt.$INITIAL_STATE_SEED();
            case 16 -> ContactViewKt.$DEFAULT_STATE_SEED();
            case 17 -> DiscoverScreenKt.$BOOLEAN_STATE_SEED();
            case 18 -> DiscoverScreenKt.$INITIAL_STATE_SEED();
            case 19 -> DiscoverScreenKt.$DEFAULT_STATE_SEED();
            case 20 -> EditBusinessCardViewKt.$TRANSFORM_KEY_SEED();
            case 21 -> FileSourceScreenKt.$OPERATOR_KEY_SEED();
            case 22 -> LoginViewKt.$WRAPPED_HASH_SEED();
            case 23 -> LoginViewKt.$OPERATOR_KEY_SEED();
            case 24 -> LoginViewKt.$ATTACHMENT_BASE_SEED();
            case 25 -> MessageViewKt.$TRANSFORM_KEY_SEED();
            case 26 -> MineViewKt.$ATTACHMENT_BASE_SEED();
            case 27 -> RegisterViewKt.$WRAPPED_HASH_SEED();
            case 28 -> RegisterViewKt.$BOOLEAN_STATE_SEED();
            default -> RegisterViewKt.$EXPRESSION_HASH_SEED();
        };
    }
}
