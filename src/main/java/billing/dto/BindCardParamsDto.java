package billing.dto;

/**
 * Declares no fields, as its neighbours UnbindCardParamsDto and SupplyDataParamsDto.
 */
public final class BindCardParamsDto {
}
