// Stand-in for the DateUtils B4X library module: the app only names its type (module fields), it calls no member.
package b4a.example;

/**
 * Empty, unlike the DateUtils module with its date functions.
 */
public class dateutils {
}
