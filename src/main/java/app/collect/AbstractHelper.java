/*
 * Empty base type that only classes in app.collect can extend.
 */
package app.collect;

abstract class AbstractHelper {
    AbstractHelper() {
    }
}
