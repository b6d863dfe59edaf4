/*
 * Maps each InstructionType constant's ordinal to a fixed case number for switch statements: API
 * 1, USSD 2, SMS 3, URL 4. Any constant not listed keeps 0.
 */
package app.payments.config;

import com.yandex.plus.pay.api.InstructionType;

public final class InstructionTypeMap {
    public static final int[] $SwitchMap$com$yandex$plus$pay$api$InstructionType;

    static {
        int[] mapping = new int[InstructionType.values().length];
        mapping[InstructionType.API.ordinal()] = 1;
        mapping[InstructionType.USSD.ordinal()] = 2;
        mapping[InstructionType.SMS.ordinal()] = 3;
        mapping[InstructionType.URL.ordinal()] = 4;
        $SwitchMap$com$yandex$plus$pay$api$InstructionType = mapping;
    }
}
