package support;

/** Told each time {@link AngleSensor} has a new angle. */
public interface PackageChecker {
    void onAngleChanged();
}
