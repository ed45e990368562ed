/*
 * Wraps a launcher.NavigationCallbacks handle so one class can provide no-argument actions for the
 * AI shop create, album picker, camera and file picker screens. The handle is passed unchanged to
 * the helper for the stored kind, and that helper's result is returned.
 */
package com.beldalia.tooclechat.ui;

/**
 * Zero-argument callback that forwards the captured handle to the picker helper selected by
 * {@code kind}.
 */
public final class PickerActionDispatcher implements functions.NullaryLambda {

    /**
     * Selects which extracted helper function this dispatcher delegates to.
     */
    public final int kind;

    /**
     * The single captured value passed to the dispatched helper.
     */
    public final launcher.NavigationCallbacks handle;

    /**
     * Stores the handle as given; the kind is not range-checked.
     */
    public PickerActionDispatcher(launcher.NavigationCallbacks handle, int kind) {
        this.kind = kind;
        this.handle = handle;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AiShopCreateScreenKt.launchPdfPicker(handle);
            case 1:
                return AlbumPickerScreenKt.launchPermissionRequest(handle);
            case 2:
                return CameraScreenKt.requestCameraPermission(handle);
            case 3:
                return FilePickerScreenKt.onFilePicked(handle);
            case 4:
                return FilePickerScreenKt.onCloseRequest(handle);
            // Kind 5 and any value outside 0 to 4 reach this branch.
            default:
                return FilePickerScreenKt.handleDismiss(handle);
        }
    }
}
