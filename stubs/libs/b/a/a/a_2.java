// Stand-in for the badge view library's Badge interface, under the short name b.a.a.a_2 that the
// app's callers use (the library is not served by any registry). Written from the callers: colours,
// text size, offset and corner of a number badge, and the number (0 hides it).
package b.a.a;

public interface a_2 {

    /** Background colour of the badge. */
    void b(int color);

    /** Text colour of the badge. */
    void c(int color);

    /** Text size, in dp when {@code dp} is true, else in pixels. */
    void a(float size, boolean dp);

    /** Distance of the badge from the target's edges at its corner, in dp when {@code dp} is true. */
    void a(float offsetX, float offsetY, boolean dp);

    /** Corner of the target that the badge sits in, as {@link android.view.Gravity} flags. */
    void d(int gravity);

    /** The number shown; 0 hides the badge, numbers over 99 show as "99+". */
    void a(int number);
}
