package gender;

import ru.syreno.data.model.Gender;

/**
 * Takes the gender that an observed value selects.
 */
public interface GenderReceiver {
    void setGender(Gender gender);
}
