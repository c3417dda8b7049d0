/* Stand-in for the C++ runtime library that the broadcasting engine loads first; the C stand-in of
 * the engine needs none of it, so this library is empty. */
