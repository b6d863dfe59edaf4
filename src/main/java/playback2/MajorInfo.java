/*
 * Value object pairing an id with a display name and a technical name, compared and hashed over
 * all three fields.
 */
package playback2;

public final class MajorInfo {

	public final String techName;

	public final int id;

	public final String name;
	public MajorInfo(int i, String str, String techName) {
		this.id = i;
		this.name = str;
		this.techName = techName;
	}


	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof MajorInfo)) {
			return false;
		}
		MajorInfo other = (MajorInfo) obj;
		if (this.id != other.id) {
			return false;
		}
		if (!kotlin.jvm.internal.Intrinsics.areEqual(name, other.name)) {
			return false;
		}
		if (!kotlin.jvm.internal.Intrinsics.areEqual(techName, other.techName)) {
			return false;
		}
		return true;
	}

	public int hashCode() {
		int i = this.id * 31;
		String str = this.name;
		// name may be null and then counts as 0, but techName is dereferenced, so it must be
		// non-null; for example, id 1 with a null name gives (31 + 0) * 31 + techName.hashCode().
		return this.techName.hashCode() + ((i + (str == null ? 0 : str.hashCode())) * 31);
	}


	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Major(id=");
		sb.append(this.id);
		sb.append(", name=");
		sb.append(this.name);
		sb.append(", techName=");
		sb.append(this.techName);
		sb.append(')');
		return sb.toString();
	}
}
