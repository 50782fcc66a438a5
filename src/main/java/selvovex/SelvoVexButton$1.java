package selvovex;

/**
 * Declares no members and is visible only within the selvovex package.
 */
class SelvoVexButton$1 { }
