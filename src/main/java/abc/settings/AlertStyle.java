package abc.settings;

/**
 * The look of the upgrade prompt.
 */
public enum AlertStyle {
    DEFAULT_STYLE
}
