/*
 * Declares an empty class, visible only within the selvovex package.
 */
package selvovex;

class SelvoVexCategory$1 { }
