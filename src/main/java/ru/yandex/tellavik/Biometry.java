/*
 * Carries a set of float scores across a Parcel: an age value, male, female, child and adult
 * scores, a seven-score Group, five Emotion scores and an array of per-language scores. Each class
 * writes its fields in a fixed order in writeToParcel and reads them back in that same order in
 * its Parcel constructor, which its CREATOR calls. Biometry nests Group and Emotion through
 * writeParcelable and the language scores through a typed array. All fields are final, and the one
 * array is copied on the way out.
 */
package ru.yandex.tellavik;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.Arrays;

public class Biometry implements Parcelable {
    private final float age;
    private final float maleScore;
    private final float femaleScore;
    private final float childScore;
    private final float adultScore;
    @NonNull
    private final Biometry.Group group;
    @NonNull
    private final Biometry.Emotion emotion;
    @NonNull
    private final LanguageScore[] languageScores;

    /**
     * Values are stored as given with no range checks. The array reference is kept, so later
     * changes to the caller's array show through here.
     */
    public Biometry(
            final float age,
            final float maleScore,
            final float femaleScore,
            final float childScore,
            final float adultScore,
            @NonNull final Biometry.Group group,
            @NonNull final Biometry.Emotion emotion,
            @NonNull final LanguageScore[] languageScores
    ) {
        this.age = age;
        this.maleScore = maleScore;
        this.femaleScore = femaleScore;
        this.childScore = childScore;
        this.adultScore = adultScore;
        this.group = group;
        this.emotion = emotion;
        this.languageScores = languageScores;
    }

    public float getAdultScore() {
        return adultScore;
    }

    public float getAge() {
        return age;
    }

    public float getChildScore() {
        return childScore;
    }

    @NonNull
    public Emotion getEmotion() {
        return emotion;
    }

    public float getFemaleScore() {
        return femaleScore;
    }

    @NonNull
    public Group getGroup() {
        return group;
    }

    @NonNull
    public LanguageScore[] getLanguageScores() {
        // A copy is returned so callers cannot replace entries of the held array; LanguageScore
        // fields are final, so sharing the elements is enough.
        return Arrays.copyOf(languageScores, languageScores.length);
    }

    public float getMaleScore() {
        return maleScore;
    }

    /**
     * Arrays.toString prints each language score, where the array's own toString would show only
     * its type and hash.
     */
    @Override
    public String toString() {
        //noinspection StringBufferReplaceableByString
        final StringBuilder sb = new StringBuilder();
        sb.append("Biometry{");
        sb.append("age=").append(age);
        sb.append(", maleScore=").append(maleScore);
        sb.append(", femaleScore=").append(femaleScore);
        sb.append(", childScore=").append(childScore);
        sb.append(", adultScore=").append(adultScore);
        sb.append(", group=").append(group);
        sb.append(", emotion=").append(emotion);
        sb.append(", languageScores=").append(Arrays.toString(languageScores));
        sb.append('}');
        return sb.toString();
    }

    /**
     * Zero declares that the parcelled contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is five floats, then group, then emotion, then the language array, and it must
     * match the Parcel constructor. writeParcelable also records each class name, which is why
     * reading needs a class loader. Flags are not passed on to the nested objects.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(getAge());
        dest.writeFloat(getMaleScore());
        dest.writeFloat(getFemaleScore());
        dest.writeFloat(getChildScore());
        dest.writeFloat(getAdultScore());
        dest.writeParcelable(group, 0);
        dest.writeParcelable(emotion, 0);
        dest.writeTypedArray(languageScores, 0);
    }

    /**
     * Reads in the same order writeToParcel wrote. This class's loader resolves the nested Group
     * and Emotion classes named in the parcel.
     */
    public Biometry(@NonNull Parcel source) {
        age = source.readFloat();
        maleScore = source.readFloat();
        femaleScore = source.readFloat();
        childScore = source.readFloat();
        adultScore = source.readFloat();
        group = source.readParcelable(getClass().getClassLoader());
        emotion  = source.readParcelable(getClass().getClassLoader());
        // LanguageScore.CREATOR is declared raw, so the typed array comes back as Object[] at
        // compile time, and Arrays.copyOf turns it into a LanguageScore[] of the same length.
        final Object[] tmp = source.createTypedArray(LanguageScore.CREATOR);
        languageScores = Arrays.copyOf(tmp, tmp.length, LanguageScore[].class);
    }

    /**
     * Used by Parcel to rebuild a Biometry through the Parcel constructor, and through newArray to
     * allocate typed arrays.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator<Biometry>() {
        @Override
        public Biometry createFromParcel(Parcel source) {
            return new Biometry(source);
        }

        @Override
        public Biometry[] newArray(int size) {
            return new Biometry[size];
        }
    };

    /**
     * Holds seven group scores. The constructor and the parcel both take them in the order child,
     * young male, young female, adult male, adult female, senior male, senior female, which
     * differs from the field declaration order, so callers must keep to that order.
     */
    public static class Group implements Parcelable {
        private final float childScore;
        private final float seniorFemaleScore;
        private final float seniorMaleScore;
        private final float adultFemaleScore;
        private final float adultMaleScore;
        private final float youngFemaleScore;
        private final float youngMaleScore;

        public Group(
                final float childScore,
                final float youngMaleScore,
                final float youngFemaleScore,
                final float adultMaleScore,
                final float adultFemaleScore,
                final float seniorMaleScore,
                final float seniorFemaleScore
        ) {
            this.childScore = childScore;
            this.youngMaleScore = youngMaleScore;
            this.youngFemaleScore = youngFemaleScore;
            this.adultMaleScore = adultMaleScore;
            this.adultFemaleScore = adultFemaleScore;
            this.seniorMaleScore = seniorMaleScore;
            this.seniorFemaleScore = seniorFemaleScore;
        }


        public float getAdultFemaleScore() {
            return adultFemaleScore;
        }

        public float getAdultMaleScore() {
            return adultMaleScore;
        }

        public float getChildScore() {
            return childScore;
        }

        public float getSeniorFemaleScore() {
            return seniorFemaleScore;
        }

        public float getSeniorMaleScore() {
            return seniorMaleScore;
        }

        public float getYoungFemaleScore() {
            return youngFemaleScore;
        }

        public float getYoungMaleScore() {
            return youngMaleScore;
        }

        @Override
        public String toString() {
            //noinspection StringBufferReplaceableByString
            final StringBuilder sb = new StringBuilder();
            sb.append("Group{");
            sb.append("childScore=").append(childScore);
            sb.append(", youngMaleScore=").append(youngMaleScore);
            sb.append(", youngFemaleScore=").append(youngFemaleScore);
            sb.append(", adultMaleScore=").append(adultMaleScore);
            sb.append(", adultFemaleScore=").append(adultFemaleScore);
            sb.append(", seniorMaleScore=").append(seniorMaleScore);
            sb.append(", seniorFemaleScore=").append(seniorFemaleScore);
            sb.append('}');
            return sb.toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Written in constructor order rather than field order, and the Parcel constructor must
         * read them back the same way. Only floats are written, so no class loader is involved.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(childScore);
            dest.writeFloat(youngMaleScore);
            dest.writeFloat(youngFemaleScore);
            dest.writeFloat(adultMaleScore);
            dest.writeFloat(adultFemaleScore);
            dest.writeFloat(seniorMaleScore);
            dest.writeFloat(seniorFemaleScore);
        }

        /**
         * Parcel keeps no field names, so any mismatch with the write order would silently swap
         * scores.
         */
        public Group(@NonNull final Parcel source) {
            childScore = source.readFloat();
            youngMaleScore = source.readFloat();
            youngFemaleScore = source.readFloat();
            adultMaleScore = source.readFloat();
            adultFemaleScore = source.readFloat();
            seniorMaleScore = source.readFloat();
            seniorFemaleScore = source.readFloat();
        }

        /**
         * Rebuilds a Group through the Parcel constructor; Biometry's readParcelable finds it by
         * the class name that writeParcelable stored.
         */
        public static final Parcelable.Creator CREATOR = new Creator<Group>() {
            @Override
            public Group createFromParcel(Parcel source) {
                return new Group(source);
            }

            @Override
            public Group[] newArray(int size) {
                return new Group[size];
            }
        };
    }

    /**
     * Five emotion scores, taken by the constructor and parcelled in the same order they are
     * declared.
     */
    public static class Emotion implements Parcelable {
        private final float angerScore;
        private final float dissappScore;
        private final float joyScore;
        private final float neutralScore;
        private final float pleasureScore;

        public Emotion(
                final float angerScore,
                final float dissappScore,
                final float joyScore,
                final float neutralScore,
                final float pleasureScore
        ) {
            this.angerScore = angerScore;
            this.dissappScore = dissappScore;
            this.joyScore = joyScore;
            this.neutralScore = neutralScore;
            this.pleasureScore = pleasureScore;
        }

        public float getAngerScore() {
            return angerScore;
        }

        public float getDissappScore() {
            return dissappScore;
        }

        public float getJoyScore() {
            return joyScore;
        }

        public float getNeutralScore() {
            return neutralScore;
        }

        public float getPleasureScore() {
            return pleasureScore;
        }

        @Override
        public String toString() {
            //noinspection StringBufferReplaceableByString
            final StringBuilder sb = new StringBuilder();
            sb.append("Emotion{");
            sb.append("angerScore=").append(angerScore);
            sb.append(", dissappScore=").append(dissappScore);
            sb.append(", joyScore=").append(joyScore);
            sb.append(", neutralScore=").append(neutralScore);
            sb.append(", pleasureScore=").append(pleasureScore);
            sb.append('}');
            return sb.toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The Parcel constructor reads these five floats in this order; a new field has to go at
         * the same position in both.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(angerScore);
            dest.writeFloat(dissappScore);
            dest.writeFloat(joyScore);
            dest.writeFloat(neutralScore);
            dest.writeFloat(pleasureScore);
        }

        public Emotion(@NonNull Parcel source) {
            angerScore = source.readFloat();
            dissappScore = source.readFloat();
            joyScore = source.readFloat();
            neutralScore = source.readFloat();
            pleasureScore = source.readFloat();
        }

        /**
         * Rebuilds an Emotion through the Parcel constructor when Biometry reads its nested
         * parcelable.
         */
        public static final Parcelable.Creator CREATOR = new Creator<Emotion>() {
            @Override
            public Emotion createFromParcel(Parcel source) {
                return new Emotion(source);
            }

            @Override
            public Emotion[] newArray(int size) {
                return new Emotion[size];
            }
        };
    }

    /**
     * A language string paired with one score; Biometry keeps an array of these.
     */
    public static class LanguageScore implements Parcelable {
        @NonNull
        private final String language;
        private final float score;

        public LanguageScore(@NonNull final String language, final float score) {
            this.language = language;
            this.score = score;
        }

        @NonNull
        public String getLanguage() {
            return language;
        }

        public float getScore() {
            return score;
        }

        @Override
        public String toString() {
            //noinspection StringBufferReplaceableByString
            final StringBuilder sb = new StringBuilder();
            sb.append("LanguageScore{");
            sb.append("language='").append(language).append('\'');
            sb.append(", score=").append(score);
            sb.append('}');
            return sb.toString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The string goes first, then the score, matching the read order in the Parcel
            // constructor.
            dest.writeString(getLanguage());
            dest.writeFloat(getScore());
        }

        public LanguageScore(Parcel source) {
            language = source.readString();
            score = source.readFloat();
        }

        /**
         * createTypedArray in Biometry uses newArray to allocate the result and createFromParcel
         * for each element.
         */
        public static final Parcelable.Creator CREATOR = new Parcelable.Creator<LanguageScore>() {
            @Override
            public LanguageScore createFromParcel(Parcel source) {
                return new LanguageScore(source);
            }

            @Override
            public LanguageScore[] newArray(int size) {
                return new LanguageScore[size];
            }
        };
    }
}
