package xxx.data

/**
 * One blood-pressure reading: systolic (hypertension) and diastolic (hypotension) in mmHg, blood
 * glucose in mmol/L (0.0 when not measured) and the time it was recorded in milliseconds.
 */
data class PhysicalExaminationInfo(
    var hypertension: Int = 0,
    var hypotension: Int = 0,
    var bloodGlucose: Double = 0.0,
    var systemTime: Long = 0L
)
