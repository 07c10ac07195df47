/*
 * Pins the lookup rules of CommunicationMethod.fromValueString: text matches regardless of case,
 * as "sms" gives SMS. Unknown text and null both raise IllegalArgumentException, rather than
 * returning null or throwing NullPointerException.
 */
package io.selmevik.events.event.dto;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatIllegalArgumentException;

import org.junit.jupiter.api.Test;

class CommunicationMethodTest {

    @Test
    void fromValueStringIgnoresCase() {
        assertThat(CommunicationMethod.fromValueString("sms")).isEqualTo(CommunicationMethod.SMS);
        assertThat(CommunicationMethod.fromValueString("EMAIL")).isEqualTo(CommunicationMethod.EMAIL);
    }

    @Test
    void fromValueStringRejectsUnknownTextAndNull() {
        assertThatIllegalArgumentException().isThrownBy(() -> CommunicationMethod.fromValueString("fax"));
        assertThatIllegalArgumentException().isThrownBy(() -> CommunicationMethod.fromValueString(null));
    }
}
