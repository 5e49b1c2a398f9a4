/*
 * Three generation modes, whose ordinals run 0, 1 and 2.
 */
package renrenex;

public enum GenMode {
    DEFAULT, SIMPLIFIED, LINEAR
}
